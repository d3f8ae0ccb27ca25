/*
 * Links the recharge view to ReChargeInteractor: the view calls directfill, the interactor calls
 * back into this presenter, and order results and failure messages are passed on to the view.
 */
package com.obrevel.shopping.recharge.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.recharge.model.ReChargeInteractor;
import com.obrevel.shopping.recharge.view.IReChargeView;

import java.math.BigDecimal;

/****
 * 充值调用解决动作
 * @ClassName: ReChargePreseter 
 */
public class ReChargePreseter implements IBasePresenter {

	private ReChargeInteractor interactor =null ;
	
	private IReChargeView iview =null ;

	
	public ReChargePreseter(IReChargeView iview)
	{
		this.iview =iview ;
		interactor =new ReChargeInteractor();
	}
	
	
	
	/**直冲话费充值信息*/
	
	
	public void directfill(String phone,String prodContent) {
		// Passing this makes the interactor's callbacks land on this presenter.
		interactor.directfill(phone,prodContent,this);
	}
	
	public void onDirectfill(String orderSn,BigDecimal orderAmount){
		// Forwarded unchanged; the interactor calls it only for a serviceCode of "0".
		iview.rendDirectfill(orderSn,orderAmount);
	}
	
	
	
	/**
	 * The loading and success callbacks are empty; a failure is shown to the user.
	 */
	@Override
	public void onStartLoading() {
		
	}

	@Override
	public void onEndLoading() {
		
	}

	@Override
	public void onDataFailure(String result) {
		iview.showMessage(result);
	}
	@Override
	public void onDataSuccess(String result) {
		 
	}

	
	
	
}
