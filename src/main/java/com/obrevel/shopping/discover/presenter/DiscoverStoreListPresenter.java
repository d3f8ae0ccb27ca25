/*
 * Sits between the store screens and DiscoverStoreInteractor. A screen calls a get method with an
 * int id; the interactor later calls the matching on method asynchronously, and each callback is
 * forwarded unchanged to the single IStoreView given at construction. Loading state maps to
 * showProgress or hideProgress, and the message strings given to onDataFailure and onDataSuccess
 * are ignored.
 */
package com.obrevel.shopping.discover.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.discover.model.DiscoverStoreInteractor;
import com.obrevel.shopping.discover.view.IStoreView;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.store.model.WebStoreVo;

import java.util.List;

public class DiscoverStoreListPresenter implements IBasePresenter {
	private DiscoverStoreInteractor interactor = null;
	private IStoreView iview = null;
	
	public DiscoverStoreListPresenter(IStoreView iview) {
		this.iview = iview;
		// The interactor holds no fields, so one instance can serve several overlapping requests.
		interactor = new DiscoverStoreInteractor();
	}
	
	
	/**
	 * 获取店铺列表
	 */
	public void getStoreList() {
		interactor.getStoreList(this);
	}
	
	/**
	 * 获取商店信息
	 * @param storeId  商店编号
	 */
	public void getStore(int storeId){
		// Integer.toString gives the decimal form the request parameter needs; for example 42
		// becomes "42", and the missing-extra default -1 becomes "-1".
		interactor.getStore(Integer.toString(storeId), this);
	}
	
	/**
	 * 获取商店详情
	 * @param storeId  商店编号
	 */
	public void getStoreDesc(int storeId){
		interactor.getStoreDesc(Integer.toString(storeId), this);
	}
	
	
	
	public void onStoreList(List<WebStoreVo> storelist) {
		iview.renderStores(storelist);
	}
	
	public void onStore(WebStoreVo storevo, List<EsGoodsVo> goodslist) {
		iview.renderStore(storevo, goodslist);
	}
	
	public void onStoreDesc(WebStoreVo storevo) {
		iview.renderStoreDesc(storevo);
	}
	

	@Override
	public void onDataFailure(String msg) {
		// Failure only hides the progress indicator; msg is not shown to the user.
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
