/*
 * Implements the Tencent request callback by printing a distinct fixed numeric marker to standard
 * output for each outcome. The response JSON and the exception arguments are never read, and
 * nothing else happens.
 */
package com.obrevel.shopping.main.controller.qqapi;

import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class QQrequestListener implements IRequestListener {

	@Override
	public void onComplete(JSONObject arg0) {
		// The completed JSON result is ignored, so a success leaves only this console line.
		System.out.println("11111");
	}

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException arg0) {
		System.out.println("11112");
	}

	@Override
	public void onHttpStatusException(HttpUtils.HttpStatusException arg0) {
		System.out.println("11113");
	}

	@Override
	public void onIOException(IOException arg0) {
		System.out.println("11114");
	}

	@Override
	public void onJSONException(JSONException arg0) {
		System.out.println("11115");
	}

	@Override
	public void onMalformedURLException(MalformedURLException arg0) {
		System.out.println("11119");
	}

	@Override
	public void onNetworkUnavailableException(
			HttpUtils.NetworkUnavailableException arg0) {
		// The markers do not follow declaration order, so match log lines by value.
		System.out.println("11116");
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException arg0) {
		System.out.println("11118");
	}

	@Override
	public void onUnknowException(Exception arg0) {
		System.out.println("11117");
	}

}
