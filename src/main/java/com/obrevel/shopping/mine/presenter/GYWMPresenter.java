/*
 * Fetches a WebGywm through GYWMInteractor and hands it to the IGYWMView. getMineGYWM starts the
 * request with this presenter attached, and onGYWMContent delivers the result to the view, while
 * the base loading and data callbacks do nothing.
 */
package com.obrevel.shopping.mine.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.bean.WebGywm;
import com.obrevel.shopping.mine.model.GYWMInteractor;
import com.obrevel.shopping.mine.view.IGYWMView;

public class GYWMPresenter implements IBasePresenter{
	
	private GYWMInteractor interactor=null;
	private IGYWMView iview=null;
	
	public GYWMPresenter(IGYWMView iview){
		this.iview=iview;
		interactor=new GYWMInteractor();
	}
	
	public void getMineGYWM(){
		interactor.getGYWM(this);
	}
	
	public void onGYWMContent(WebGywm allcontent){
		iview.renderGYWMContentView(allcontent);
	}
	
	@Override
	public void onStartLoading() {
		
	}

	@Override
	public void onEndLoading() {
		
	}

	@Override
	public void onDataSuccess(String str) {
		
	}

	@Override
	public void onDataFailure(String str) {
		
	}

}
