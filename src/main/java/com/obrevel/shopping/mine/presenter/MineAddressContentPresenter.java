/*
 * Loads the user's saved addresses: getMineConetAddress asks a MineAddressContentInteractor with
 * this presenter attached, and onAddressContent forwards the WebAddressVo list to the
 * IMineAddressView.
 */
package com.obrevel.shopping.mine.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.obrevel.shopping.mine.model.MineAddressContentInteractor;
import com.obrevel.shopping.mine.view.IMineAddressView;

import java.util.List;

public class MineAddressContentPresenter implements IBasePresenter{
	
	private MineAddressContentInteractor interactor=null;
	/**
	 * Held from construction and used without a null check, so the presenter must be built with a
	 * real view.
	 */
	private IMineAddressView iview=null;
	
	public MineAddressContentPresenter(IMineAddressView iview){
		this.iview=iview;
		interactor=new MineAddressContentInteractor();
	}
	
	public void getMineConetAddress(){
		interactor.MineConetaddressInter(this);
	}
	
	public void onAddressContent(List<WebAddressVo> list){
		iview.renderConetaddressView(list);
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
