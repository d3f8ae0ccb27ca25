/*
 * Loads the invite data for its view: getInvite passes this presenter to an InviteInteractor, and
 * onInvite forwards the results to the IInviteRedView in a single call.
 */
package com.obrevel.shopping.mine.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.bean.InviteVo;
import com.obrevel.shopping.mine.model.InviteInteractor;
import com.obrevel.shopping.mine.view.IInviteRedView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 邀请好友P层
 */
public class InviterPreseter implements IBasePresenter{

	private InviteInteractor interactor=null;
	private IInviteRedView iview=null;
	
	public InviterPreseter(IInviteRedView iview){
		this.iview=iview;
		interactor=new InviteInteractor();
	}
	
	public void getInvite(){
		interactor.getInvite(this);
	}
	
	/**
	 * The list, the BigDecimal amount and both counts are passed on unchanged and in the same
	 * order, so the view receives them all at once.
	 */
	public void onInvite(List<InviteVo> invitet,BigDecimal money,int distNumber,int storeDist){
		iview.rendInviteView(invitet,money,distNumber,storeDist);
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
