/*
 * A worker thread that runs GoodsDetailUtils.parseGoodsListInfo off the UI thread and sends the
 * GoodsListInfo as msg.obj to the handler's thread. setHandler must be called before start because
 * run uses the handler; null paras means no query string.
 */
package com.obrevel.shopping.goods.model;

import android.os.Handler;
import android.os.Message;

import com.obrevel.shopping.goods.bean.GoodsListInfo;

public class GoodsListThread extends Thread {

	private Handler handler;
	private String paras;

	@Override
	public void run() {
		GoodsListInfo goodsListInfo = GoodsDetailUtils.parseGoodsListInfo(paras);
		Message msg = handler.obtainMessage();
		msg.obj = goodsListInfo;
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
