/*
 * Performs the login fetch on its own thread and posts the resulting LoginInfo as a Message obj to
 * the configured Handler.
 */
package com.obrevel.shopping.mine.service;

import android.os.Handler;
import android.os.Message;

import com.obrevel.shopping.mine.bean.LoginInfo;

public class LoginInfoThread extends Thread {
	private Handler handler;
	private String paras;

	@Override
	public void run() {
		// handler must be set before start, since it is used without a check, while paras may stay
		// null.
		LoginInfo loginInfo = LoginInfoUtils.parseLoginInfo(paras);
		// 获取一个Message对象
		Message msg = handler.obtainMessage();
		msg.obj = loginInfo;
		// 发送这个消息到消息队列中
		msg.sendToTarget();
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public String getParas() {
		return paras;
	}

	public void setParas(String paras) {
		this.paras = paras;
	}

}
