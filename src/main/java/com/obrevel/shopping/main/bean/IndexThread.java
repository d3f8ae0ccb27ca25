/*
 * Runs the index-page download off the UI thread and hands the parsed IndexVo to the set handler;
 * setHandler must be called before start().
 */
package com.obrevel.shopping.main.bean;

import android.os.Handler;
import android.os.Message;

public class IndexThread extends Thread {

	private Handler handler;
	
	@Override
	public void run() {
		IndexVo indexVo = IndexUtils.parseIndex();
		Message msg = handler.obtainMessage();
		msg.obj=indexVo;
		msg.sendToTarget();
	}
	public Handler getHandler() {
		return handler;
	}
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
}
