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

	
	/**
	 * Each presenter creates its own interactor and passes itself to it as the callback target.
	 */
	public ReChargePreseter(IReChargeView iview)
	{
		this.iview =iview ;
		interactor =new ReChargeInteractor();
	}
	
	
	
	/**直冲话费充值信息*/
	
	
	public void directfill(String phone,String prodContent) {
		interactor.directfill(phone,prodContent,this);
	}
	
	public void onDirectfill(String orderSn,BigDecimal orderAmount){
		iview.rendDirectfill(orderSn,orderAmount);
	}
	
	
	
	/**
	 * These loading and status callbacks are empty, so the messages the interactor sends to them
	 * have no effect here.
	 */
	@Override
	public void onStartLoading() {
		
	}

	@Override
	public void onEndLoading() {
		
	}

	@Override
	public void onDataFailure(String result) {
		 
	}
	@Override
	public void onDataSuccess(String result) {
		 
	}

	
	
	
}
