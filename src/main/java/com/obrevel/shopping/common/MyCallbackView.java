/*
 * Holds a static Handler and the result codes: WeChat uses 10 to 12 and QQ uses 20 to 22, each in
 * the order success, cancel, denied.
 */
package com.obrevel.shopping.common;

import android.os.Handler;

/**
 * 第三方登录（微信、QQ）结果回传：SDK 回调通过 loginHandler 把 arg1 的结果码送回登录界面
 */
public class MyCallbackView {

	/** 登录界面发起第三方登录时设置 */
	public static Handler loginHandler;

	public static final int WEIXIN_LOGIN_SUCCESS = 10;
	public static final int WEIXIN_LOGIN_CANCEL = 11;
	public static final int WEIXIN_LOGIN_DENIED = 12;
	public static final int QQ_LOGIN_SUCCESS = 20;
	public static final int QQ_LOGIN_CANCEL = 21;
	public static final int QQ_LOGIN_DENIED = 22;
}
