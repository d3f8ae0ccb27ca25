/*
 * Drives the team list screen: initData passes the relation status and this presenter to the
 * interactor, and initViewData hands the status and a list back to the activity. Unlike the other
 * presenters here, it acts on every IBasePresenter callback, showing progress on start and hiding
 * it on end, success or failure.
 */
package com.obrevel.shopping.mine.weibusiness.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.weibusiness.bean.DistRelationVo;
import com.obrevel.shopping.mine.weibusiness.model.WeiBusinessMyteamInteractor;
import com.obrevel.shopping.mine.weibusiness.view.WeiBusinessMyteamActivity;

import java.util.List;

public class WeiBusinessMyteamPresenter  implements IBasePresenter {
	private WeiBusinessMyteamInteractor interactor = null;
	/**
	 * Holds the concrete activity type, so this presenter can only be built for
	 * WeiBusinessMyteamActivity.
	 */
	private WeiBusinessMyteamActivity iview = null;
	
	public WeiBusinessMyteamPresenter(WeiBusinessMyteamActivity weiBusinessMyteamActivity) {
		this.iview = weiBusinessMyteamActivity;
		this.interactor = new WeiBusinessMyteamInteractor();
	}
	
	public void initData(String relationStatus) {
		interactor.initData(relationStatus, this);
	}
	
	public void initViewData(String relationStatus, List<DistRelationVo> dataList) {
		iview.initViewData(relationStatus, dataList);
	}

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
