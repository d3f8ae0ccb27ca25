/*
 * Routes requests from an IDjzxView to a DjzxInteractor and relays results back. Each do method
 * passes this presenter to one interactor call, and each on method forwards its argument unchanged
 * to one render method on the view, so presenter and view methods pair up one to one. The four
 * IBasePresenter callbacks are empty, so loading state and generic failures do not reach the view
 * through this class.
 */
package com.obrevel.shopping.mine.weibusiness.presenter;

import android.widget.ImageView;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.weibusiness.bean.WebDjzxIndexVo;
import com.obrevel.shopping.mine.weibusiness.bean.WebTXVo;
import com.obrevel.shopping.mine.weibusiness.bean.YzmPayRecord;
import com.obrevel.shopping.mine.weibusiness.model.DjzxInteractor;
import com.obrevel.shopping.mine.weibusiness.view.IDjzxView;

import java.util.List;

public class DjzxPresenter  implements IBasePresenter {
	private DjzxInteractor interactor = null;
	private IDjzxView iview = null;
	public DjzxPresenter(IDjzxView iview) {
		this.iview = iview;
		this.interactor = new DjzxInteractor();
	}
	public void doDJZXIndex(){
		interactor.getDJZXIndex(this);
	}
	public void doDJYJlist(){
		interactor.getYJList(this);
	}
	public void doTXInternet(){
		interactor.getTXInteractor(this);
	}
	public void doYZMInternet(){
		interactor.getTXYZMInteractor(this);
	}
	/**
	 * Amount and code go on as text; TixianActivity, the shown caller, validates both before
	 * calling this.
	 */
	public void doTXTJInternet(String jine,String yzm){
		interactor.getTXyanzhenInteractor(jine, yzm, this);
	}
	public void onDJZXIndex(WebDjzxIndexVo djzx) { 
		iview.renderDJZXIndexView(djzx);
	}
	public void onYJList(List<YzmPayRecord> datalist) {
		iview.renderYJListView(datalist);
	}
	public void onTXView(WebTXVo tx) { 
		iview.renderTXJiemianView(tx);
	}
	public void onYZImageView(ImageView img) {
		iview.renderYanZhenMaView(img);
	}
	public void onTXSuc(String msg){
		iview.renderTiXianSucView(msg);
	}
	public void onTXDEf(String msg){
		iview.renderTiXianDefView(msg);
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
