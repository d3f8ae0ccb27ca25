/*
 * WzActivity and WzTabActivity both define these four methods with the same signatures.
 */
package com.obrevel.shopping.common;

/**
 * 界面的公共回调：加载进度、提示信息、重新登录
 */
public interface IBaseView {

	public void showProgress();

	public void hideProgress();

	public void showMessage(String message);

	public void reLogin();
}
