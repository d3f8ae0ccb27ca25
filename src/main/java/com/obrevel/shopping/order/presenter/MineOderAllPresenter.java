/*
 * Passes an order-state code from the view to MineOderAllInteractor and hands the list it returns
 * back to the view through randerViewMineOderAll. The four IBasePresenter callbacks have empty
 * bodies, so failure, success and loading events cause no view update here.
 */
package com.obrevel.shopping.order.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.bean.MineOderAllListVo;
import com.obrevel.shopping.order.model.MineOderAllInteractor;
import com.obrevel.shopping.order.view.IMineOderAllView;

import java.util.List;

public class MineOderAllPresenter implements IBasePresenter {
	
	private MineOderAllInteractor interactor = null;
	private IMineOderAllView iview = null;
	
	public MineOderAllPresenter(IMineOderAllView iview) {
		this.iview = iview;
		interactor = new MineOderAllInteractor();
	}
	
	/**
	 * The interactor receives this presenter so that it can call onMineOderAll when the results
	 * arrive.
	 */
	public void getMineOderAll(int state){
		interactor.getMineOderAll(this,state);
	}
	
	public void onMineOderAll(List<MineOderAllListVo> minealllist){
		iview.randerViewMineOderAll(minealllist);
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
