/*
 * Shows red envelopes in three tabs, tied to doMyRed4unused, doMyRed4used and doMyRed4expires of
 * PreferenPresenter. The matching renderMyRed4* callback puts the result into one shared ListView,
 * or shows a no-data text when there is nothing. onCreate creates the presenter, binds the views,
 * attaches the click listeners and then runs initView, which checks the first tab and requests its
 * list straight away, so that order must hold. A click recolours all three tab labels, highlights
 * the chosen one and requests that tab's list. The coupon and wallet callbacks of IPreferenView
 * are left empty.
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
import com.obrevel.shopping.mine.adapter.GQRedpackageAdapter;
import com.obrevel.shopping.mine.adapter.NoURedpackageAdapter;
import com.obrevel.shopping.mine.adapter.UsedRedPackageAdapter;
import com.obrevel.shopping.mine.presenter.PreferenPresenter;

import java.util.List;

/**
 * 红包列表（未使用、已使用、已过期）
 * 
 * */
public class MineWalletRedpacketActivity extends WzActivity implements IPreferenView {
	private RadioGroup mRadioGroup;
	private RadioButton redpackage_r1,redpackage_r2,redpackage_r3;
	private ListView mine_redpackage_list;
	/**
	 * Shown in place of mine_redpackage_list whenever a red-envelope result is null or empty.
	 */
	private TextView coupon_no_data_text;
	private PreferenPresenter presenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_wallet_redpacket);
		// The presenter must exist before initView, whose doMyRed4unused call would otherwise hit
		// a null field.
		presenter = new PreferenPresenter(this);
		findViewById();
		setListener();
		initView();
		
	}

	@Override
	protected void findViewById() {
		mine_redpackage_list = (ListView) findViewById(R.id.mine_redpackage_list);
		mRadioGroup = (RadioGroup) findViewById(R.id.redpackageradiogroup);
		redpackage_r1 = (RadioButton) findViewById(R.id.redpackage_r1);
		redpackage_r2 = (RadioButton) findViewById(R.id.redpackage_r2);
		redpackage_r3 = (RadioButton) findViewById(R.id.redpackage_r3);
		coupon_no_data_text = (TextView) findViewById(R.id.coupon_no_data_text);
	}

	@Override
	protected void initView() {
		// The starting state has the first tab red and checked, which matches the unused list
		// requested next.
		redpackage_r1.setTextColor(getResources().getColor(R.color.red_color)); 
		mRadioGroup.check(R.id.redpackage_r1);
		presenter.doMyRed4unused();
		initBackView();
		initPopwindow();
		
	}

	@Override
	protected void setListener() {
		// MineWalletRedpacketActivity.this is the activity itself, the same as a plain this; its
		// onClick below handles all three buttons.
		redpackage_r1.setOnClickListener(MineWalletRedpacketActivity.this);
		redpackage_r2.setOnClickListener(MineWalletRedpacketActivity.this);
		redpackage_r3.setOnClickListener(MineWalletRedpacketActivity.this);
	}
	
	@Override
	public void onClick(View v) {
		// WzActivity sees the click first; the switch then acts only on the three tab ids.
		super.onClick(v);
		// All three labels are reset before one is made red, so exactly one label is highlighted.
		// A repeat click on the current tab fetches its list again.
		redpackage_r1.setTextColor(getResources().getColor(R.color.text_color));
		redpackage_r2.setTextColor(getResources().getColor(R.color.text_color));
		redpackage_r3.setTextColor(getResources().getColor(R.color.text_color));
		switch (v.getId()) {
		case R.id.redpackage_r1:
			redpackage_r1.setTextColor(getResources().getColor(R.color.red_color));
			presenter.doMyRed4unused();
			// The explicit check keeps the RadioGroup's selection in step with the tab whose list
			// was requested.
			mRadioGroup.check(R.id.redpackage_r1);
			break;
		case R.id.redpackage_r2:
			redpackage_r2.setTextColor(getResources().getColor(R.color.red_color));
			presenter.doMyRed4used();
			mRadioGroup.check(R.id.redpackage_r2);
			break;
		case R.id.redpackage_r3:
			redpackage_r3.setTextColor(getResources().getColor(R.color.red_color));
			presenter.doMyRed4expires();
			mRadioGroup.check(R.id.redpackage_r3);
			
			break;
		}
		
	}


	@Override
	public void renderMyWallet(double ye,double yh,double hb,double jf) {}

	@Override
	public void renderMyWalletInfo(double ye,double dj,String zt) {}

	/**
	 * The coupon callbacks do nothing here, because this screen requests only red-envelope data.
	 */
	@Override
	public void renderMyCoupons4unuse(List<MallCoupons4ConfirmVo> dataList) {}

	@Override
	public void renderMyCoupons4used(List<MallCoupons4ConfirmVo> dataList) {}

	@Override
	public void renderMyCoupons4expires(List<MallCoupons4ConfirmVo> dataList) {}

	@Override
	public void renderMyRed4unused(List<MallRedenvelope4ConfirmVo> dataList) {
		// Null and empty results are handled the same way: the no-data text becomes visible and
		// the list is hidden. One or more items reverse this.
		if(dataList!=null&&dataList.size()>0){
			coupon_no_data_text.setVisibility(View.GONE);
			mine_redpackage_list.setVisibility(View.VISIBLE);
			// Each result gets a new adapter that replaces the previous tab's rows entirely; each
			// tab has its own adapter class.
			NoURedpackageAdapter adapter2 = new NoURedpackageAdapter(getApplicationContext(), dataList);
			mine_redpackage_list.setAdapter(adapter2);
		}else{
			coupon_no_data_text.setVisibility(View.VISIBLE);
			mine_redpackage_list.setVisibility(View.GONE);
		}
	}

	@Override
	public void renderMyRed4used(List<MallRedenvelope4ConfirmVo> dataList) {
		if(dataList!=null&&dataList.size()>0){
			coupon_no_data_text.setVisibility(View.GONE);
			mine_redpackage_list.setVisibility(View.VISIBLE);
			// The used tab rows come from UsedRedPackageAdapter.
			UsedRedPackageAdapter adapter = new UsedRedPackageAdapter(getApplicationContext(), dataList);
			mine_redpackage_list.setAdapter(adapter);
		}else{
			coupon_no_data_text.setVisibility(View.VISIBLE);
			mine_redpackage_list.setVisibility(View.GONE);
		}
	}

	@Override
	public void renderMyRed4expires(List<MallRedenvelope4ConfirmVo> dataList) {
		if(dataList!=null&&dataList.size()>0){
			coupon_no_data_text.setVisibility(View.GONE);
			mine_redpackage_list.setVisibility(View.VISIBLE);
			GQRedpackageAdapter adapter3 = new GQRedpackageAdapter(getApplicationContext(), dataList);
			mine_redpackage_list.setAdapter(adapter3);
		}else{
			coupon_no_data_text.setVisibility(View.VISIBLE);
			mine_redpackage_list.setVisibility(View.GONE);
		}
	}
}
