/*
 * Relays index-page requests from a view to an IndexInteractor and hands the results back to that
 * view. The view passed to the constructor is kept for every callback, and the interactor receives
 * this presenter as its callback target. The on* methods forward data to the matching render
 * method, while the loading and status callbacks only show or hide the view's progress indicator.
 */
package com.obrevel.shopping.index.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.index.model.IndexInteractor;
import com.obrevel.shopping.index.view.IindexView;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.bean.PicSliderVo;

import java.util.List;

/**
 * Presenter层 实现自IBasePresenter
 * 
 */
public class IndexPresenter implements IBasePresenter {

	private IndexInteractor interactor = null;
	private IindexView iview = null;

	public IndexPresenter(IindexView iview) {
		this.iview = iview;
		interactor = new IndexInteractor();
	}

	public void getIndexData() {
		try {
			// An exception thrown during the call is printed and swallowed, so the view gets no
			// failure callback from this path.
			interactor.getIndex1201(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void getIndexDataSub(String sub){
		// There is no try/catch here, unlike the other two request methods, so an exception
		// reaches the caller.
		interactor.getIndexSub(sub,this);
	}

	public void getSerchData(String keyword) {
		try {
			interactor.getSearchInter(keyword, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onIndexData(IndexVo indexVo) {
		iview.renderIndex(indexVo);
	}

	/**
	 * 搜索信息返回接口
	 * 
	 */
	public void ongetSearch(String msg) {
		iview.renderSearch(msg);
	}
	/**
	 * 二级页数据返回接口
	 * 
	 */
	public void onIndexDataSub(List<PicSliderVo> listTop,List<HotSaleProVo> listPro) {
		iview.renderIndexSub(listTop,listPro);
	}


	@Override
	public void onDataFailure(String msg) {
		// The message is ignored; a failure only hides progress and shows nothing to the user.
		iview.hideProgress();
	}

	@Override
	public void onDataSuccess(String msg) {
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
