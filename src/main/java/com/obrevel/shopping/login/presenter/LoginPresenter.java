/*
 * Drives account login, SMS-code registration, password recovery and the WeChat and QQ sign-in
 * flows for ILoginView screens. Request methods hand the inputs and this presenter to
 * LoginInteractor, and the on... callbacks forward results to the view. A successful login is
 * cached through BusiUtil.setLoginUser and saved into the "login_user" shared preferences, which
 * are taken from the view after a cast to a concrete activity. Third-party results are reduced to
 * an avatar URL, openId, nickname and type, then passed to reader2Switch.
 */
package com.obrevel.shopping.login.presenter;

import android.content.Context;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.login.bean.QQuserInfoBean;
import com.obrevel.shopping.login.bean.WechatUserInfo;
import com.obrevel.shopping.login.model.LoginInteractor;
import com.obrevel.shopping.login.view.ILoginView;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.login.view.RegisterActivity;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;

public class LoginPresenter implements IBasePresenter {
	private LoginInteractor interactor = null;
	private ILoginView iview = null;

	public LoginPresenter(ILoginView iview) {

		this.iview = iview;
		this.interactor = new LoginInteractor();

	}
	public void onDataGieterSure(String mes){
		iview.onGieterSure(mes);
	}
	public void onGieterDefut(String mes){
		iview.onGieterFile(mes);
	}
	public void onFindPassSuc(String mes){
		iview.onFindPasswordSuc(mes);
	}
	public void onFindPassDft(String mes){
		iview.onFindPasswordDft(mes);
	}

	/**
	 * code is the string that LoginMainActivity's handler takes from msg.obj when a WeChat login
	 * succeeds.
	 */
	public void afterLoginWx(String code) {
		interactor.afterLoginWx(code, this);
	}

	/**
	 * openId is the QQ openId, which LoginMainActivity reads from mTencent.
	 */
	public void afterLoginQq(String openId, String accessToken) {
		interactor.afterLoginQq(openId, accessToken, this);
	}

	public void login(String account, String password) {
		interactor.normalLogin(account, password, this);
	}
	public void getPhoneCode(String phonenum){
		interactor.cellPhoneNum(phonenum,this);
	}
	public void getGieterSure(String cellPhone,String cellPhoneCode,String password){
		interactor.getGisterSure(cellPhone, cellPhoneCode,password,this);
	}
	public void getPasswordInter(String cellPhone,String cellPhoneCode,String password){
		interactor.getFindPassword(cellPhone, cellPhoneCode, password,this);
	}

	/** 登录成功，写入数据 **/
	public void onLogin(LoginUser lu) {
		// Both the in-memory user and the stored copy are written before render2Succ lets the view
		// leave the screen.
		BusiUtil.setLoginUser(lu);
		// The cast ties onLogin to a LoginMainActivity view, as onLoginReg does with
		// RegisterActivity; any other ILoginView here throws ClassCastException.
		BusiUtil.saveLoginuser(((LoginMainActivity) iview).getSharedPreferences(
				"login_user", Context.MODE_PRIVATE), lu);
		iview.render2Succ();
	}
	public void onLoginReg(LoginUser lu) {
		BusiUtil.setLoginUser(lu);
		BusiUtil.saveLoginuser(((RegisterActivity) iview).getSharedPreferences(
				"login_user", Context.MODE_PRIVATE), lu);
		iview.render2Succ();
	}

	/** 第三方登陆(微信),数据到达是跳转到绑定界面 ***/
	public void onLoginWxSwitch(WechatUserInfo wuser, String type) {

		iview.reader2Switch(wuser.getHeadimgurl(), wuser.getOpenid(),
				wuser.getNickname(), type);
	}

	/** 第三方登陆(QQ),数据到达是跳转到绑定界面 ***/
	public void onLoginQqSwitch(QQuserInfoBean quser, String openId, String type) {
		// The QQ openId arrives as a separate argument rather than from the user info bean, which
		// here supplies only the avatar URL and nickname.
		iview.reader2Switch(quser.getFigureurlQq1(), openId,
				quser.getNickname(), type);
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
