/*
 * Forwards login-binding requests from a bind view to LoginBindInteractor and relays the results
 * back to that view. Each request method passes this presenter as the callback. The interactor can
 * then call onBindUser, onSmsSend or onBindReg with a result, and the loading callbacks show or
 * hide the view's progress indicator. The view reference is set once in the constructor, and every
 * callback writes straight to it.
 */
package com.obrevel.shopping.login.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.login.model.LoginBindInteractor;
import com.obrevel.shopping.login.view.ILoginBindView;
import com.obrevel.shopping.mine.bean.LoginUser;

public class LoginBindPresenter implements IBasePresenter {
	private LoginBindInteractor interactor = null;
	private ILoginBindView iview = null;

	public LoginBindPresenter(ILoginBindView iview) {

		this.iview = iview;
		// Each presenter creates its own interactor, so a view that builds a new presenter also
		// gets a new interactor.
		this.interactor = new LoginBindInteractor();

	}

	public void bindUser(String openId, String username, String password) {
		interactor.bindUser(openId, username, password, this);
	}

	public void smsSend(String cellPhone) {
		interactor.smsSend(cellPhone, this);
	}

	public void bindReg(String openId, String cellPhone,
			String cellPhoneCode, String password, String username, int loginType) {
		interactor.bindReg(openId, cellPhone, cellPhoneCode, password, username, loginType,  this);
	}

	/** 将登陆用户信息传给v层，处理绑定关系 **/
	public void onBindUser(LoginUser lu) {
		iview.renderBindUser(lu);
	}

	/** 向v层反馈是否短信发送成功，后执行下一步 **/
	public void onSmsSend(boolean isSend) {
		iview.renderSmsSend(isSend);
	}

	/** 将注册之后用户信息传给v层，处理绑定关系 **/
	public void onBindReg(LoginUser loginUser) {
		iview.renderBindReg(loginUser);
	}


	@Override
	public void onDataFailure(String errorMsg) {
		iview.hideProgress();
	}

	@Override
	public void onDataSuccess(String data) {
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
