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
	
	public void getMineConetAddress(String key,String key2){
		interactor.GRZLXGInter(key,key2,this);
	}
	
	public void getMineConetTouxian(String key){
		interactor.GRZLTouxianInter(key,this);
	}
	
	
	public void onGRZLContent(String key,String key2){
		iview.renderGRZLContentView(key,key2);
	}
	
	public void onGRZLContentDft(String key){
		iview.renderGRZLContentDefView(key);
	}
	
	public void onGRZLContentTouxian(String key){
		iview.renderGRZLContentTouxianView(key);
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
