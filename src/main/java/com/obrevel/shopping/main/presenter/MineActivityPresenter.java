/*
 * Relays between the profile screen and MineActivityInteractor: initViewData starts the interactor
 * with this presenter, and its results come back through goneWeiShang, goneDealers and
 * initViewNum, each forwarded unchanged to the activity. The loading callbacks show the activity's
 * progress indicator on start and hide it on end, success or failure.
 */
package com.obrevel.shopping.main.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.model.MineActivityInteractor;

public class MineActivityPresenter implements IBasePresenter{
    private MineActivityInteractor interactor=null;
    private MineActivity iview=null;
    public MineActivityPresenter(MineActivity mineActivity) {
    	this.iview=mineActivity;
    	interactor=new MineActivityInteractor();
	}
    
    
    
    public void initViewData(){
    	interactor.initViewData(this);
    }
    
    
    public void goneWeiShang(){
    	iview.goneWeiShang(); 
    }
    
    public void goneDealers(){
    	iview.goneDealers();
    }
    
    /**
     * The counts arrive as strings and reach the activity without any parsing.
     */
    public void initViewNum(String cgoodsNum,String cstoreNum,String fpNum){
    	iview.initViewNum(cgoodsNum,cstoreNum,fpNum); 
    }
    
	@Override
	public void onDataFailure(String msg) {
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
