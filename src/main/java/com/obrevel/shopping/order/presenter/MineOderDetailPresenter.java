/*
 * Fetches one order's detail by id through MineOderDetailInteractor and forwards the returned
 * MineOderDetailVo to the view. Its failure, success and loading callbacks are empty, so the view
 * is changed only when onMineOderDetail is called.
 */
package com.obrevel.shopping.order.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.bean.MineOderDetailVo;
import com.obrevel.shopping.order.model.MineOderDetailInteractor;
import com.obrevel.shopping.order.view.IMineOderDetailView;

public class MineOderDetailPresenter implements IBasePresenter {

	private MineOderDetailInteractor interactor = null;
	private IMineOderDetailView iview = null;
	
	public MineOderDetailPresenter(IMineOderDetailView iview) {
		interactor = new MineOderDetailInteractor();
		this.iview = iview;
	}
	
	/**
	 * The interactor gets this presenter so it can call onMineOderDetail with the result.
	 */
	public void getMineOderDetail(long orderid){
		interactor.getMineOderDetail(orderid, this);
	}
	
	public void onMineOderDetail(MineOderDetailVo mineoderdetailall){
		iview.randerViewMineOderDetail(mineoderdetailall);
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
