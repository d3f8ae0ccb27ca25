// Stand-in for the Tencent QQ SDK's IRequestListener: the outcomes of a QQ open-API request.
package com.tencent.tauth;

import com.tencent.open.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public interface IRequestListener {
	void onComplete(JSONObject response);

	void onConnectTimeoutException(ConnectTimeoutException e);

	void onHttpStatusException(HttpUtils.HttpStatusException e);

	void onIOException(IOException e);

	void onJSONException(JSONException e);

	void onMalformedURLException(MalformedURLException e);

	void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e);

	void onSocketTimeoutException(SocketTimeoutException e);

	void onUnknowException(Exception e);
}
