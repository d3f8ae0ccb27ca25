/*
 * Connects a cart view to CartInteractor: request methods start the interactor's calls, and its
 * callbacks are forwarded to the ICartView given at construction. The loading and outcome
 * callbacks only toggle the progress indicator.
 */
package com.obrevel.shopping.cart.presenter;

import com.obrevel.shopping.cart.bean.CartsOptimal;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.cart.model.CartInteractor;
import com.obrevel.shopping.cart.view.ICartView;
import com.obrevel.shopping.common.IBasePresenter;

import java.util.List;

public class CartPresenter implements IBasePresenter {

	private CartInteractor interactor = null;
	private ICartView iview = null;
	public CartPresenter(ICartView iview){
		this.iview = iview;
		interactor = new CartInteractor();
	}
	
	
	
	public void getCarts() {
		interactor.getCarts(this);
	}

	public void getCartsOptimal(int cartId,int quantity,int position1,int position2) {
		interactor.getCartsOptimal(cartId,quantity,position1,position2,this);
	}
	
	public void deleteCarts(String cartIds) {
		interactor.deleteCarts(cartIds,this);
	}
	
	/**
	 * Called by the interactor after a successful delete, once the cart reload has been sent.
	 */
	public void deleteCartsSucessed(String mes) {
		iview.renderCartSuessed(mes);
	}
	
	
	public void onCartList(List<WebOrderStoreVo> list) {
		iview.renderCarts(list);
	}

	public void onCartsOptimal(CartsOptimal cartsOptimal,int position1,int position2) {
		iview.renderCartsOptimal(cartsOptimal,position1,position2);
	}
	
	
	/**
	 * Both outcome callbacks ignore msg, so after onEndLoading the view gets hideProgress a second
	 * time.
	 */
	@Override
	public void onDataFailure(String msg) {
		iview.hideProgress();
	}

	@Override
	public void onDataSuccess(String msg) {
		iview.hideProgress();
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
