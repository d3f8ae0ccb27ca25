/*
 * Wallet summary screen that shows points, red packet count, coupon count and balance, and links
 * to the balance, coupon and red packet detail screens. onCreate calls
 * PreferenPresenter.doMyWallet, and the presenter answers through renderMyWallet from
 * IPreferenView. The other IPreferenView callbacks are implemented empty, so any data they receive
 * is ignored here. In onClick, each clickable row's id maps to one detail activity.
 */
package com.obrevel.shopping.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.presenter.PreferenPresenter;

import java.util.List;

public class MineWalletActivity extends WzActivity implements View.OnClickListener, IPreferenView {

    private RelativeLayout mine_wallet_balance;
    private RelativeLayout mine_wallet_coupon;
    private RelativeLayout mine_wallet_redpackage;
    private RelativeLayout mine_wallet_account_point;
    
    private TextView jifeng_text;
    private TextView redpackage_text;
    private TextView youhuiquan_text;
    private TextView yu_e_text;
    
    private PreferenPresenter presenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet);
        
        // The request goes out before findViewById, and renderMyWallet writes into the text
        // fields, so the callback relies on those fields being assigned first.
        presenter = new PreferenPresenter(this);
        presenter.doMyWallet();
        
        findViewById();
        setListener();
        initView();
    }

    @Override
    protected void findViewById() {
    	mine_wallet_balance = (RelativeLayout) findViewById(R.id.mine_wallet_balance);
    	mine_wallet_coupon = (RelativeLayout) findViewById(R.id.mine_wallet_coupon);
    	mine_wallet_redpackage = (RelativeLayout) findViewById(R.id.mine_wallet_redpackage);
    	mine_wallet_account_point = (RelativeLayout) findViewById(R.id.mine_wallet_account_point);
    
    	jifeng_text = (TextView) findViewById(R.id.jifeng_text);
    	redpackage_text = (TextView) findViewById(R.id.redpackage_text);
    	youhuiquan_text = (TextView) findViewById(R.id.youhuiquan_text);
    	yu_e_text = (TextView) findViewById(R.id.yu_e_text);
    }

    @Override
    protected void initView() {
        initBackView();
        initPopwindow();
    }

    @Override
    protected void setListener() {
    	// Only three rows get this listener; the points row mine_wallet_account_point is bound but
    	// has no click handling.
    	mine_wallet_balance.setOnClickListener(this);
    	mine_wallet_coupon.setOnClickListener(this);
    	mine_wallet_redpackage.setOnClickListener(this);
    }
    
    /**
     * super.onClick runs first; ids with no case here do nothing further.
     */
    @Override
	public void onClick(View v) {
    	super.onClick(v);
		switch (v.getId()) {
		case R.id.mine_wallet_balance:
			Intent balanceintent = new Intent(this, MineWalletBalanceActivity.class);
			startActivity(balanceintent);
			break;
		case R.id.mine_wallet_coupon:
			Intent couponintent = new Intent(this, MineWalletCouponActivity.class);
			startActivity(couponintent);
			break;
		case R.id.mine_wallet_redpackage:
			Intent redpacketintent = new Intent(this, MineWalletRedpacketActivity.class);
			startActivity(redpacketintent);
			break;
		}
    }

    /**
     * Counts arrive as doubles and are truncated to int before the unit suffix, so couponCount 3.0
     * shows "3张" and redPacketCount 2.7 shows "2个". Points keep the double form, so 120 shows
     * "120.0". The balance is appended after "¥:" the same way, so 8.5 gives "¥:8.5".
     */
    @Override
    public void renderMyWallet(double balance, double couponCount, double redPacketCount, double points){
    	jifeng_text.setText(String.valueOf(points));
    	
    	redpackage_text.setText(String.valueOf((int) redPacketCount) + "个");
    	youhuiquan_text.setText(String.valueOf((int) couponCount) + "张");
    	yu_e_text.setText("¥:" + balance);
    	
    }

	/**
	 * Left empty here; the locked and available balances are rendered by MineWalletBalanceActivity
	 * instead.
	 */
	@Override
	public void renderMyWalletInfo(double lockedBalance, double availableBalance, String accountStatus) {
		
	}

	@Override
	public void renderMyCoupons4unuse(List<MallCoupons4ConfirmVo> coupons) {
		
	}

	@Override
	public void renderMyCoupons4used(List<MallCoupons4ConfirmVo> coupons) {
		
	}

	@Override
	public void renderMyCoupons4expires(List<MallCoupons4ConfirmVo> coupons) {
		
	}

	@Override
	public void renderMyRed4unused(List<MallRedenvelope4ConfirmVo> redenvelopes) {
		
	}

	@Override
	public void renderMyRed4used(List<MallRedenvelope4ConfirmVo> redenvelopes) {
		
	}

	@Override
	public void renderMyRed4expires(List<MallRedenvelope4ConfirmVo> redenvelopes) {
		
	}


}
