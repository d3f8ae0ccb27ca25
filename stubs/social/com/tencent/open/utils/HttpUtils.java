// Stand-in for the Tencent QQ SDK's open.utils.HttpUtils: only its two exception types are named.
package com.tencent.open.utils;

public class HttpUtils {

	public static class HttpStatusException extends Exception {
	}

	public static class NetworkUnavailableException extends Exception {
	}
}
