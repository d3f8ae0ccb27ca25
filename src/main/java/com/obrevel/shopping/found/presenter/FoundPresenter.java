/*
 * Links the found view to FoundInteractor. getFound hands this presenter to the interactor, which
 * calls back the loading and result methods. Only onFoundList reaches the view, forwarding the
 * list to renderFounds. The loading and message callbacks do nothing.
 */
package com.obrevel.shopping.found.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.found.bean.FoundList;
import com.obrevel.shopping.found.model.FoundInteractor;
import com.obrevel.shopping.found.view.IFoundView;

import java.util.List;

public class FoundPresenter implements IBasePresenter{

	private IFoundView iview=null;
	private FoundInteractor interactor=null;
	public FoundPresenter(IFoundView iview){
		this.iview=iview;
		this.interactor=new FoundInteractor();
	}
	public void getFound(){
		this.interactor.getFounds(this);
	}
	public void onFoundList(List<FoundList>list){
		this.iview.renderFounds(list);
	}
	@Override
	public void onStartLoading() {
		
	}
	@Override
	public void onEndLoading() {
		
	}
	@Override
	public void onDataSuccess(String msg) {
		
		
	}
	@Override
	public void onDataFailure(String msg) {
		
		
	}
	
	
}
