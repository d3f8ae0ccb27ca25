/*
 * Lists team members in three tiers chosen with radio buttons. Each tap recolors the buttons,
 * checks the tapped one and asks WeiBusinessMyteamPresenter to load its tier by key "oneDist",
 * "twoDist" or "threeDist". The presenter answers through initViewData, which binds the list to a
 * fresh adapter, and the first tier is loaded when the screen opens.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.adapter.WeiBusinessMyTeamAdapter;
import com.obrevel.shopping.mine.weibusiness.bean.DistRelationVo;
import com.obrevel.shopping.mine.weibusiness.presenter.WeiBusinessMyteamPresenter;

import java.util.List;

public class WeiBusinessMyteamActivity extends WzActivity implements
		IWeiBusinessMyteamActivity ,View.OnClickListener
		{
	private WeiBusinessMyteamPresenter presenter;
	private ListView mine_dealer_myteam_list;
	private RadioGroup mRadioGroup;
	private RadioButton myteam1,myteam2,myteam3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibusiness_mine_myteam);
		findViewById();
		setListener();
		initView();
	}


	@Override
	protected void findViewById() {
		// The presenter is created here because initView, which runs after this method, already
		// calls it.
		presenter=new WeiBusinessMyteamPresenter(this);
		mine_dealer_myteam_list = (ListView) findViewById(R.id.mine_dealer_myteam_list);
		mRadioGroup = (RadioGroup) findViewById(R.id.teamradiogroup);
		myteam1 = (RadioButton) findViewById(R.id.myteam1);
		myteam2 = (RadioButton) findViewById(R.id.myteam2);
		myteam3 = (RadioButton) findViewById(R.id.myteam3);
	}

	@Override
	protected void initView() {
		// Gives the first button the same highlight that onClick sets, so the first tier looks
		// selected before any tap.
		myteam1.setTextColor(getResources().getColor(R.color.red_color));

		mRadioGroup.check(R.id.myteam1);
		presenter.initData("oneDist");
		initBackView();
		initPopwindow();
	}

	@Override
	protected void setListener() {
		myteam1.setOnClickListener(this);
		myteam2.setOnClickListener(this);
		myteam3.setOnClickListener(this);
	}

	@Override
	public void initViewData(String distStatus,List<DistRelationVo> datas) {
		// distStatus is not used; the adapter is replaced on each non-null result, and null leaves
		// the previous list shown.
		if(datas!=null){
			WeiBusinessMyTeamAdapter adpter = new WeiBusinessMyTeamAdapter(
					WeiBusinessMyteamActivity.this, datas);
			mine_dealer_myteam_list.setAdapter(adpter);
		}
	}

	@Override
	public void onClick(View v) {
		// Base-class click handling runs first; then all three buttons revert to text_color so
		// only the tapped tier ends up red.
		super.onClick(v);
		myteam1.setTextColor(getResources().getColor(R.color.text_color));
		myteam2.setTextColor(getResources().getColor(R.color.text_color));
		myteam3.setTextColor(getResources().getColor(R.color.text_color));
		// A click from any other id leaves all three buttons in text_color and loads nothing.
		switch (v.getId()) {
		case R.id.myteam1:
			myteam1.setTextColor(getResources().getColor(R.color.red_color));
			presenter.initData("oneDist");
			mRadioGroup.check(R.id.myteam1);
			break;
		case R.id.myteam2:
			myteam2.setTextColor(getResources().getColor(R.color.red_color));
			presenter.initData("twoDist");
			mRadioGroup.check(R.id.myteam2);
			break;
		case R.id.myteam3:
			myteam3.setTextColor(getResources().getColor(R.color.red_color));
			presenter.initData("threeDist");
			mRadioGroup.check(R.id.myteam3);
			break;
		default:
			break;
		}
		
	}

	

}
