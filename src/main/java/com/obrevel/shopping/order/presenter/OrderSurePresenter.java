/*
 * Drives the order-confirmation screen. Each request goes to OrderSureInteractor with this
 * presenter attached, so results come back through its on… methods, and each result is passed to a
 * matching IOderSuerView render call. Unlike the other order presenters shown, it sends failure
 * and success messages to showMessage and maps the start and end of loading to showProgress and
 * hideProgress.
 */
package com.obrevel.shopping.order.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.bean.GoodsOderSureList;
import com.obrevel.shopping.mine.bean.WebStoreGoodsVo;
import com.obrevel.shopping.order.model.OrderSureInteractor;
import com.obrevel.shopping.order.view.IOderSuerView;

import java.util.List;

public class OrderSurePresenter implements IBasePresenter {

	private OrderSureInteractor interactor = null; 
	private IOderSuerView iview = null;
	 
	public OrderSurePresenter(IOderSuerView iview) {
		this.iview = iview;
		interactor = new OrderSureInteractor();
	}
	
	/**
	 * The arguments are passed on unchanged, and the interactor reports back through the on…
	 * methods below.
	 */
	public void getGoodsDetailOderSure(String goodsId,String specIds,String totals,String promoIds){
		interactor.getGoodsDetailOderSure(goodsId,specIds,totals,promoIds, this);
	}
	public void applyOderSure(String goodsIds,
			String specIds,
			String quantities,
			String addressId,
			String logisticsIds,
			String promoIds,
			String couponIds,
			String redenveIds,
			String balancePay,
			String payPass){
		interactor.applyOderSure(goodsIds, 
				specIds, 
				quantities, 
				addressId, 
				logisticsIds,
				promoIds,
				couponIds,
				redenveIds,
				balancePay,
				payPass,
				this);
	}
	
	/**
	 * onLogistics later receives a position along with the fee and passes both to randerLogistics,
	 * which lets the view place each fee against a row.
	 */
	public void calLogistics(String logisticId,String quantities,int position){
		interactor.calLogistics(logisticId,quantities,position,this);
	}
	
	/**
	 * The names cross over here: onGoodsOderSuerOderList calls randerViewOderSuerList, and
	 * onGoodsOderSuerList calls randerViewOderSuerOderList.
	 */
	public void onGoodsOderSuerOderList(GoodsOderSureList odersurelist){
		iview.randerViewOderSuerList(odersurelist);
	}
	
	public void onGoodsOderSuerList(List<WebStoreGoodsVo> odersuerlist){
		iview.randerViewOderSuerOderList(odersuerlist);
	}
	
	public void onOrder(String orderSn,String orderAmount,String balanceAmount){
		iview.randerOrder(orderSn,orderAmount,balanceAmount);
	}

	public void onLogistics(double logisticsFee, int position) {
		iview.randerLogistics(logisticsFee,position);
	}

	@Override
	public void onDataFailure(String msg) {
		iview.showMessage(msg);
	}

	@Override
	public void onDataSuccess(String msg) {
		iview.showMessage(msg);
	}

	@Override
	public void onStartLoading() {
		iview.showProgress();
	}

	@Override
	public void onEndLoading() {
		iview.hideProgress();
	}

}
