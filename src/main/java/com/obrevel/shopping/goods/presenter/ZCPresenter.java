/*
 * Fetches one WebGywm content object through ZCInteractor and passes it to the view to render. The
 * interactor receives this presenter so it can report back through onZCContent. The IBasePresenter
 * callbacks have empty bodies, so loading and failures show nothing.
 */
package com.obrevel.shopping.goods.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.goods.model.ZCInteractor;
import com.obrevel.shopping.goods.view.IZCView;
import com.obrevel.shopping.mine.bean.WebGywm;

public class ZCPresenter implements  IBasePresenter {
	private ZCInteractor interactor=null;
	private  IZCView  iview =null;
	public ZCPresenter(IZCView  view){
		this.iview=view; 
		interactor = new ZCInteractor();
	}

	/**
	 * Callers use getMineZCM, which forwards to the interactor's getZC with this presenter as the
	 * callback target.
	 */
	public void getMineZCM(){
		interactor.getZC(this);
	}
	
	public void onZCContent(WebGywm allcontent){
		iview.renderZCContentView(allcontent);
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
