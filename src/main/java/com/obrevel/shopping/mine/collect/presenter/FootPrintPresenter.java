/*
 * Forwards a history load to FootPrintInteractor and relays results to FootprintActivity, showing
 * progress when loading starts.
 */
package com.obrevel.shopping.mine.collect.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.collect.bean.History;
import com.obrevel.shopping.mine.collect.model.FootPrintInteractor;
import com.obrevel.shopping.mine.collect.view.FootprintActivity;

import java.util.List;

public class FootPrintPresenter implements IBasePresenter {

	private FootPrintInteractor interactor = null;
	private FootprintActivity iview = null;

	public FootPrintPresenter(FootprintActivity iview) {
		this.iview = iview;
		interactor = new FootPrintInteractor();
	}

	public void initData() {
		interactor.initData(this);
	}

	public void historyList(List<History> historyList) {
		iview.historyList(historyList);
	}

	@Override
	public void onDataFailure(String str) {
		iview.hideProgress();
	}

	@Override
	public void onDataSuccess(String str) {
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
