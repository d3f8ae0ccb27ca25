/*
 * Forwards red packet requests from an IShakeRedView to a RedNumInteractor, which receives this
 * presenter as its callback target. onRedNum passes the fetched list to the view, and
 * onRedReceived tells the view that a claim went through. The IBasePresenter loading and status
 * callbacks are empty, so the view gets no progress or error signal from this presenter.
 */
package com.obrevel.shopping.index.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.index.bean.RedNumVo;
import com.obrevel.shopping.index.model.RedNumInteractor;
import com.obrevel.shopping.index.view.IShakeRedView;

import java.util.List;

public class RedNumPresenter implements IBasePresenter {

	private RedNumInteractor interactor = null;
	private IShakeRedView iview = null;

	public RedNumPresenter(IShakeRedView iview) {
		this.iview = iview;
		interactor = new RedNumInteractor();
	}

	/**
	 * 领取红包号码
	 * 
	 */
	public void requestRedNum(int id) {
		// The id is passed through unchanged.
		interactor.requestRedNum(id, this);
	}
	
	/**
	 * 获取红包号码
	 * 
	 */
	public void getRedNum() {
		interactor.getRedNum(this);
	}


	/**
	 * 获取红包回调给view
	 * @param redlist
	 */
	public void onRedNum(List<RedNumVo> redlist) {
		iview.rendShakeView(redlist);
	}
	
	public void onRedReceived(){
		iview.rendRedNum();
	}

	@Override
	public void onDataFailure(String msg) {

	}

	@Override
	public void onDataSuccess(String msg) {

	}

	@Override
	public void onStartLoading() {

	}

	@Override
	public void onEndLoading() {

	}

}
