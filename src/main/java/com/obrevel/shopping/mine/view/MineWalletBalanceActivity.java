/*
 * Wallet balance detail screen. onCreate asks PreferenPresenter.doMyWalletInfo for the account
 * status and the locked and available balances, and the presenter delivers them through
 * renderMyWalletInfo. The screen shares the IPreferenView contract with MineWalletActivity but
 * implements only that callback; the others are empty. MineWalletActivity opens this screen from
 * its balance row.
 */
package com.obrevel.shopping.mine.view;

import android.os.Bundle;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.presenter.PreferenPresenter;

import java.util.List;

public class MineWalletBalanceActivity extends WzActivity implements IPreferenView {

	private PreferenPresenter presenter;
	private TextView zhanghu_zt;
	private TextView suodingyue_text;
	private TextView keyonyuer_text;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet_balance);
        
        presenter = new PreferenPresenter(this);
        // The text fields are used by the render callback, so they must be bound by findViewById
        // before the answer arrives.
        presenter.doMyWalletInfo();
        
        findViewById();
        setListener();
        initView();
        
    }

    @Override
    protected void findViewById() {
    	zhanghu_zt = (TextView) findViewById(R.id.zhanghu_zt);
    	suodingyue_text = (TextView) findViewById(R.id.suodingyue_text);
    	keyonyuer_text = (TextView) findViewById(R.id.keyonyuer_text);
    }
    @Override
    protected void initView() {
        initBackView();
        initPopwindow();
    }

	@Override
	protected void setListener() {
		
	}

	@Override
	public void renderMyWallet(double balance, double couponCount,double redPackets, double integration) {
		
	}

	/**
	 * The status string is shown as given. Each balance is prefixed with a currency label ending
	 * in a full-width colon, so locked 20.0 shows "¥：20.0" and zero shows "¥：0.0".
	 */
	@Override
	public void renderMyWalletInfo(double lockedBalance, double availableBalance,String accountStatus) {
		zhanghu_zt.setText(accountStatus);
		suodingyue_text.setText("¥：" + String.valueOf(lockedBalance));
		keyonyuer_text.setText("¥：" + String.valueOf(availableBalance));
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
