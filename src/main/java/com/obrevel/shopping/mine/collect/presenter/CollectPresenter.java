/*
 * Bridges the collection screens and CollectInteractor: a view starts a load with a type, and the
 * interactor calls back into this presenter, which routes goods lists to one view and store lists
 * to the other. Each screen builds it with only its own view, leaving the other null.
 */
package com.obrevel.shopping.mine.collect.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.collect.bean.WebCollectVo;
import com.obrevel.shopping.mine.collect.model.CollectInteractor;
import com.obrevel.shopping.mine.collect.view.CareStoreActivty;
import com.obrevel.shopping.mine.collect.view.CollectActivity;

import java.util.List;

public class CollectPresenter implements IBasePresenter {

	private CollectInteractor interactor = null;
	private CollectActivity iviewGoods = null;
	private CareStoreActivty iviewStore = null;

	public CollectPresenter(CollectActivity cgoods, CareStoreActivty cStore) {
		this.iviewGoods = cgoods;
		this.iviewStore = cStore;
		interactor = new CollectInteractor();
	}

	public void initData(String ctype) {
		interactor.initData(ctype, this);
	}

	public void initCollectGoodsList(List<WebCollectVo> collectList) {
		iviewGoods.initCollectList(collectList);
	}

	public void initCollectStoreList(List<WebCollectVo> collectList) {
		iviewStore.initCollectList(collectList);
	}

	/**
	 * The status callbacks do nothing, so loading state and result messages are not shown.
	 */
	@Override
	public void onDataFailure(String str) {

	}

	@Override
	public void onDataSuccess(String str) {

	}

	@Override
	public void onStartLoading() {

	}

	@Override
	public void onEndLoading() {

	}
}
