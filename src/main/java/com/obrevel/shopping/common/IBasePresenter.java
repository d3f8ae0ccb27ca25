/*
 * Four callbacks: failure and success, each with a message, and the start and end of loading.
 */
package com.obrevel.shopping.common;

/**
 * 数据请求的公共回调，由各 Interactor 通知 Presenter
 */
public interface IBasePresenter {

	public void onDataFailure(String msg);

	public void onDataSuccess(String msg);

	public void onStartLoading();

	public void onEndLoading();
}
