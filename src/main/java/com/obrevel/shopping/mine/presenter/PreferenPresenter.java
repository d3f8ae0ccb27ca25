/*
 * Serves the wallet, coupon and red-packet screens. Each do… method starts one request on a
 * PreferenInteractor with this presenter attached, and each matching on… method forwards the
 * result to the IPreferenView. Coupons and red packets are each fetched in three separate
 * requests, one per state, so a screen that shows all three tabs issues three calls and gets three
 * independent callbacks. The two wallet requests report to different methods: onMyWallet with four
 * amounts, and onMyWalletInfo with two amounts and a string.
 */
package com.obrevel.shopping.mine.presenter;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.model.PreferenInteractor;
import com.obrevel.shopping.mine.view.IPreferenView;

import java.util.List;

/**
 * 我的特权相关
 */
public class PreferenPresenter implements IBasePresenter{
	private PreferenInteractor interactor=null;
	private IPreferenView iview=null;
	
	public PreferenPresenter(IPreferenView iview){
		this.iview=iview;
		interactor=new PreferenInteractor();
	}
	
	/**
	 * 获取我的钱包信息
	 */
	public void doMyWallet(){
		interactor.getMyWallet(this);
	}
	
	public void doMyWalletInfo(){
		interactor.getMyWalletInfo(this);
	}
	
	/**
	 * 获取我的优惠劵(未使用)
	 */
	public void doMyCoupons4unuse(){
		// Each coupon state has its own request and callback pair, so results for one state never
		// reach another state's render method.
		interactor.getMyCoupons4unuse(this);
	}
	/**
	 * 获取我的优惠劵(已使用)
	 */
	public void doMyCoupons4used(){
		interactor.getMyCoupons4used(this);
	}
	/**
	 * 获取我的优惠劵(已过期)
	 */
	public void doMyCoupons4expires(){
		interactor.getMyCoupons4expires(this);
	}
	
	/**
	 * 获取我的红包(未使用)
	 */
	public void doMyRed4unused(){
		interactor.getMyRed4unused(this);
	}
	/**
	 * 获取我的红包(已使用)
	 */
	public void doMyRed4used(){
		interactor.getMyRed4used(this);
	}
	/**
	 * 获取我的红包(已过期)
	 */
	public void doMyRed4expires(){
		interactor.getMyRed4expires(this);
	}
	
	/**
	 * 回调成功获得我的钱包信息
	 */
	public void onMyWallet(double ye,double yh,double hb,double jf){
		// The four doubles are forwarded in the order received.
		iview.renderMyWallet(ye,yh,hb,jf);
	}
	
	/**
	 * 回调成功获得我的钱包信息
	 */
	public void onMyWalletInfo(double ye,double dj,String zt){
		// Forwards dj ahead of ye, the reverse of this method's own parameter order, followed by
		// zt.
		iview.renderMyWalletInfo(dj,ye,zt);
	}
	/**
	 * 回调成功获得我未使用优惠劵
	 */
	public void onMyCoupons4unuse(List<MallCoupons4ConfirmVo> coupons){
		iview.renderMyCoupons4unuse(coupons);
	}
	/**
	 * 回调成功获得我已使用优惠劵
	 */
	public void onMyCoupons4used(List<MallCoupons4ConfirmVo> coupons){
		iview.renderMyCoupons4used(coupons);
	}
	/**
	 * 回调成功获得我已过期优惠劵
	 */
	public void onMyCoupons4expires(List<MallCoupons4ConfirmVo> coupons){
		iview.renderMyCoupons4expires(coupons);
	}
	
	/**
	 * 回调成功获得我的未使用红包
	 */
	public void onMyRed4unused(List<MallRedenvelope4ConfirmVo> red){
		iview.renderMyRed4unused(red);
	}
	/**
	 * 回调成功获得我已使用红包
	 */
	public void onMyRed4used(List<MallRedenvelope4ConfirmVo> red){
		iview.renderMyRed4used(red);
	}
	/**
	 * 回调成功获得我的已过期红包
	 */
	public void onMyRed4expires(List<MallRedenvelope4ConfirmVo> red){
		iview.renderMyRed4expires(red);
	}
	
	
	
	
	@Override
	public void onStartLoading() {
		
	}

	@Override
	public void onEndLoading() {
		
		
	}

	@Override
	public void onDataSuccess(String str) {

	}

	@Override
	public void onDataFailure(String str) {

	}

	public void onDataFailure(String errormsg, String regionid, String name) {
		
	}
	

	
	
	
}
