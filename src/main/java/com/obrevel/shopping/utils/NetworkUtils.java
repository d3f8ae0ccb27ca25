/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. All
 * three checks return false when there is no active network.
 */
package com.obrevel.shopping.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	/** 是否有可用网络 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** 是否使用移动数据 */
	public static boolean is3G(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Only the type of the active network is tested, not whether it is connected, so a mobile
		// network that is still connecting also counts.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/** 是否使用 WiFi */
	public static boolean isWifi(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
