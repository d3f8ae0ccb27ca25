/*
 * Fetches shipment tracking for one fixed carrier type and tracking number off the UI thread and
 * posts the resulting ShippingInfo to the set handler.
 */
package com.obrevel.shopping.main.bean;

import android.os.Handler;
import android.os.Message;

public class ShippingThread extends Thread {

	private Handler handler;
	@Override
	public void run() {
		
		ShippingInfo shippingInfo = ShippingUtils.parseShippingInfo("yuantong", "880350384879600241");
		
		Message msg = handler.obtainMessage();
		msg.obj=shippingInfo;
		msg.sendToTarget();
	}
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
