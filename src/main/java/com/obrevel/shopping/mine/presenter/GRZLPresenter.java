/*
 * Relays profile edits between an IGRZLView and a GRZLInteractor. updateUserInfo sends one
 * key/value change and getMineConetTouxian sends a picture file, each passing this presenter
 * along. onGRZLContent, onGRZLContentDft and onGRZLContentTouxian forward a changed pair, a
 * message or an image URL to the view, and the base interface callbacks are left empty.
 */
package com.obrevel.shopping.mine.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.model.GRZLInteractor;
import com.obrevel.shopping.mine.view.IGRZLView;

public class GRZLPresenter implements IBasePresenter{
	
	private GRZLInteractor interactor=null;
	private IGRZLView iview=null;
	
	public GRZLPresenter(IGRZLView iview){
		this.iview=iview;
		interactor=new GRZLInteractor();
	}
	
	public void updateUserInfo(String key,String value){
		interactor.GRZLXGInter(key,value,this);
	}
	
	public void getMineConetTouxian(String picfile){
		interactor.GRZLTouxianInter(picfile,this);
	}
	
	
	public void onGRZLContent(String key,String value){
		iview.renderGRZLContentView(key,value);
	}
	
	public void onGRZLContentDft(String msg){
		iview.renderGRZLContentDefView(msg);
	}
	
	public void onGRZLContentTouxian(String url){
		iview.renderGRZLContentTouxianView(url);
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
