/*
 * Shows coupons in three tabs, tied to doMyCoupons4unuse, doMyCoupons4used and doMyCoupons4expires
 * of PreferenPresenter. The matching renderMyCoupons4* callback fills one shared ListView, or
 * shows a no-data text when there is nothing to list. onCreate must bind the views and create the
 * presenter before initView runs, because initView checks the first tab and sends its request at
 * once. The three tab buttons share one click handler that recolours all of them and highlights
 * the chosen one. The wallet and red-envelope callbacks of IPreferenView are empty here, so this
 * screen reacts only to coupon results.
 */
package com.obrevel.shopping.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.GQYouhuiquanAdapter;
import com.obrevel.shopping.mine.adapter.NoUseYouhuiquanAdapter;
import com.obrevel.shopping.mine.adapter.YouhuiquanAdapter;
import com.obrevel.shopping.mine.presenter.PreferenPresenter;

import java.util.List;

public class MineWalletCouponActivity extends WzActivity implements IPreferenView {
	private RadioGroup mRadioGroup;
	private RadioButton quan_r1,quan_r2,quan_r3;
	private ListView mine_quan_list;
	/**
	 * Created in onCreate with this activity as its view; every tab request goes through it.
	 */
	private PreferenPresenter presenter;
	/**
	 * Shown in place of mine_quan_list whenever a tab's result is null or empty.
	 */
	private TextView no_data_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_wallet_coupon);
		// Must be created before initView, which calls presenter.doMyCoupons4unuse; creating it
		// later would leave presenter null at that call.
		presenter = new PreferenPresenter(this);
		findViewById();
		// Attaching listeners needs the buttons that findViewById just bound.
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		mRadioGroup = (RadioGroup) findViewById(R.id.quanradiogroup);
		quan_r1 = (RadioButton) findViewById(R.id.quan_r1);
		quan_r2 = (RadioButton) findViewById(R.id.quan_r2);
		quan_r3 = (RadioButton) findViewById(R.id.quan_r3);
		mine_quan_list = (ListView) findViewById(R.id.mine_quan_list);
		no_data_text = (TextView) findViewById(R.id.wallet_no_data_text);
	}

	@Override
	protected void initView() {
		// The first tab starts red and checked, so the highlight and the checked state match the
		// list requested on the next line.
		quan_r1.setTextColor(getResources().getColor(R.color.red_color)); 
		mRadioGroup.check(R.id.quan_r1);
		presenter.doMyCoupons4unuse();
		initBackView();
		// initBackView and initPopwindow come from WzActivity.
		initPopwindow();
		
	}

	@Override
	protected void setListener() {
		quan_r1.setOnClickListener(this);
		quan_r2.setOnClickListener(this);
		quan_r3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// WzActivity handles the click first; the switch below deals only with the three tab ids.
		super.onClick(v);
		// All three labels go back to text_color before the clicked one turns red, so exactly one
		// tab is highlighted. Clicking the tab that is already selected requests its list again.
		quan_r1.setTextColor(getResources().getColor(R.color.text_color));
		quan_r2.setTextColor(getResources().getColor(R.color.text_color));
		quan_r3.setTextColor(getResources().getColor(R.color.text_color));
		switch (v.getId()) {
		case R.id.quan_r1:
			quan_r1.setTextColor(getResources().getColor(R.color.red_color));
			presenter.doMyCoupons4unuse();
			// check is called explicitly so the group's checked button follows the tab whose data
			// was just requested.
			mRadioGroup.check(R.id.quan_r1);
			break;
		case R.id.quan_r2:
			quan_r2.setTextColor(getResources().getColor(R.color.red_color));
			presenter.doMyCoupons4used();
			mRadioGroup.check(R.id.quan_r2);
			break;
		case R.id.quan_r3:
			quan_r3.setTextColor(getResources().getColor(R.color.red_color));
			presenter.doMyCoupons4expires();
			mRadioGroup.check(R.id.quan_r3);
			break;

		}
	}

	@Override
	public void renderMyWallet(double ye,double yh,double hb,double jf) {}

	@Override
	public void renderMyWalletInfo(double ye,double dj,String zt) {}

	@Override
	public void renderMyCoupons4unuse(List<MallCoupons4ConfirmVo> dataList) {
		// A null list and an empty list are treated alike, with the no-data text replacing the
		// list; a list of even one item shows the list instead.
		if(dataList!=null&&dataList.size()>0){
			no_data_text.setVisibility(View.GONE);
			mine_quan_list.setVisibility(View.VISIBLE);
			// Each result gets a new adapter that replaces whatever the list held, so rows from
			// two tabs never mix.
			NoUseYouhuiquanAdapter adapter1 = new NoUseYouhuiquanAdapter(getApplicationContext(), dataList);
			mine_quan_list.setAdapter(adapter1);
		}else{
			no_data_text.setVisibility(View.VISIBLE);
			mine_quan_list.setVisibility(View.GONE);
		}
	}

	@Override
	public void renderMyCoupons4used(List<MallCoupons4ConfirmVo> dataList) {
		if(dataList!=null&&dataList.size()>0){
			no_data_text.setVisibility(View.GONE);
			mine_quan_list.setVisibility(View.VISIBLE);
			// The used tab uses YouhuiquanAdapter, a different row adapter from the unused and
			// expired tabs.
			YouhuiquanAdapter adapter2 = new YouhuiquanAdapter(getApplicationContext(), dataList);
			mine_quan_list.setAdapter(adapter2);
		}else{
			no_data_text.setVisibility(View.VISIBLE);
			mine_quan_list.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void renderMyCoupons4expires(List<MallCoupons4ConfirmVo> dataList) {
		if(dataList!=null&&dataList.size()>0){
			no_data_text.setVisibility(View.GONE);
			mine_quan_list.setVisibility(View.VISIBLE);
			GQYouhuiquanAdapter adapter3 = new GQYouhuiquanAdapter(getApplicationContext(), dataList);
			mine_quan_list.setAdapter(adapter3);
		}else{
			no_data_text.setVisibility(View.VISIBLE);
			mine_quan_list.setVisibility(View.GONE);
		}
	}

	/**
	 * Red-envelope results are ignored here; MineWalletRedpacketActivity is the screen that lists
	 * them.
	 */
	@Override
	public void renderMyRed4unused(List<MallRedenvelope4ConfirmVo> dataList) {}

	@Override
	public void renderMyRed4used(List<MallRedenvelope4ConfirmVo> dataList) {}

	@Override
	public void renderMyRed4expires(List<MallRedenvelope4ConfirmVo> dataList) {}
}
