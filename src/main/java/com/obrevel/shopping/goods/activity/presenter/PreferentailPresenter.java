/*
 * Links an IPreferentailView to PreferentailInteractor. getActivity passes the id and this
 * presenter to the interactor, which calls the loading and status hooks and finally onActivity.
 * Those hooks are empty here, so only onActivity reaches the view, through renderActivity.
 */
package com.obrevel.shopping.goods.activity.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.goods.activity.bean.ActivityInfo;
import com.obrevel.shopping.goods.activity.model.PreferentailInteractor;
import com.obrevel.shopping.goods.activity.view.IPreferentailView;

public class PreferentailPresenter implements IBasePresenter {
	private PreferentailInteractor interactor = null;
	private IPreferentailView iview = null;
	public PreferentailPresenter(IPreferentailView iview){
		this.iview = iview;
		interactor = new PreferentailInteractor();
	}
	
	public void getActivity(String activityId){
		interactor.getActivity(activityId,this);
	}
	
	@Override
	public void onStartLoading() {

	}
	@Override
	public void onEndLoading() {
	}

	@Override
	public void onDataSuccess(String m) {
	}

	@Override
	public void onDataFailure(String m) {
	}
	
	public void onActivity(ActivityInfo activity){
		iview.renderActivity(activity);
	}
}
