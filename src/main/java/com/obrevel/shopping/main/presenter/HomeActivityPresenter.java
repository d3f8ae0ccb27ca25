/*
 * Connects the home screen to HomeActivityInteractor: getUserByToken hands the login user and this
 * presenter to the interactor, whose reply comes back through onUserByToken. The loading callbacks
 * show the activity's progress indicator on start and hide it on end, success or failure.
 */
package com.obrevel.shopping.main.presenter;

import android.content.Context;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.model.HomeActivityInteractor;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;

public class HomeActivityPresenter implements IBasePresenter{  
	private HomeActivityInteractor interactor=null;
	
    private HomeActivity iview=null;
    public  HomeActivityPresenter(HomeActivity homeActivity) {
    	this.iview=homeActivity;
    	interactor=new HomeActivityInteractor();
	}
    //根据token获取用户信息
    public void getUserByToken(LoginUser loguser){
    	interactor.panduanTokenData(loguser,this);
    }
    /**
     * Stores the user in the private "login_user" preferences before rendering it, so the saved
     * copy matches what the screen shows.
     */
    public void  onUserByToken(LoginUser loguser){
    	//保存用户数据到本地
        BusiUtil.saveLoginuser(iview.getSharedPreferences("login_user", Context.MODE_PRIVATE),loguser);
        iview.randerUser( loguser);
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
