/*
 * Relays between MineDealerActivity and MineDealerActivityInteractor. View requests go to the
 * interactor with this presenter as the callback target, and results and loading events go back to
 * the view.
 */
package com.obrevel.shopping.mine.dealer.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.dealer.bean.StatBrowse;
import com.obrevel.shopping.mine.dealer.bean.StatStoreData;
import com.obrevel.shopping.mine.dealer.model.MineDealerActivityInteractor;
import com.obrevel.shopping.mine.dealer.view.MineDealerActivity;

public class MineDealerActivityPresenter implements IBasePresenter {
	
	private MineDealerActivityInteractor interactor = null;
	
	private MineDealerActivity iview = null;
	
	public MineDealerActivityPresenter(MineDealerActivity mineActivity){
		iview = mineActivity;
		interactor = new MineDealerActivityInteractor();
	}
	public void initData() {
		interactor.initData(this);
	}

	public void initViewData(StatBrowse browser, StatStoreData storeData) {
		iview.initViewData(browser,storeData);
	}
	public void initStat() {
		interactor.initStat(this);
	}

	/**
	 * The message is ignored. Failure and success both only hide the progress indicator, which the
	 * interactor's earlier onEndLoading call also hides.
	 */
	@Override
	public void onDataFailure(String msg){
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
