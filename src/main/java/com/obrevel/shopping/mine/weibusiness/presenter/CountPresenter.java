/*
 * Bridges an ICountView and a CountInteractor. doCountInter hands this presenter to the
 * interactor's getCountInter, and onCountView passes the list it receives straight to the view's
 * renderCountView without checking it. The four IBasePresenter callbacks are empty, so loading and
 * failure have no visible effect through this class.
 */
package com.obrevel.shopping.mine.weibusiness.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.weibusiness.bean.StatDistDataVo;
import com.obrevel.shopping.mine.weibusiness.model.CountInteractor;
import com.obrevel.shopping.mine.weibusiness.view.ICountView;

import java.util.List;

public class CountPresenter  implements IBasePresenter {
	private CountInteractor interactor = null;
	private ICountView iview = null;
	public CountPresenter(ICountView iview) {
		this.iview = iview;
		this.interactor = new CountInteractor();
	}
	public void doCountInter(){
		interactor.getCountInter(this);
	}
	public void onCountView(List<StatDistDataVo> datalist) { 
		iview.renderCountView(datalist);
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
