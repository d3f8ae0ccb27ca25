/*
 * Sends blocking GET and form-POST requests over HttpURLConnection and returns the whole response
 * body as a string. Both requests go through open, which percent-encodes non-ASCII runs of the URL
 * and sets the timeouts. They then go through read, which drains the stream and always closes the
 * connection.
 */
package com.obrevel.shopping.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 同步 HTTP 请求（须在后台线程调用）
 */
public class HttpUtils {

	/**
	 * In milliseconds; used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 10 * 1000;

	/** GET 请求，按 charset 读回应答 */
	public static String sendGetMessage(String path, String charset) throws Exception {
		HttpURLConnection conn = open(path);
		return read(conn, charset);
	}

	/** POST 表单（UTF-8），返回应答 */
	public static String sendPostMapData(String path, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		// Builds key=value pairs joined by '&', with each key and value URL-encoded. For example,
		// {q: "a b", n: "1"} gives q=a+b&n=1, in the map's iteration order.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		byte[] data = body.toString().getBytes("UTF-8");
		HttpURLConnection conn = open(path);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// Writing the body sends the request. Closing the stream ends the body before the response
		// is read.
		OutputStream out = conn.getOutputStream();
		out.write(data);
		out.close();
		return read(conn, "UTF-8");
	}

	private static HttpURLConnection open(String path) throws Exception {
		// 非 ASCII 字符（如中文关键字）按 UTF-8 编码，和设备的 HTTP 栈一样
		Matcher m = Pattern.compile("[^\\x00-\\x7f]+").matcher(path);
		// appendReplacement and appendTail copy the ASCII parts unchanged and splice in the
		// encoded runs. For example, a run "é" becomes %C3%A9.
		StringBuffer url = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(url, URLEncoder.encode(m.group(), "UTF-8"));
		}
		m.appendTail(url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static String read(HttpURLConnection conn, String charset) throws Exception {
		// For HTTP error statuses, getInputStream throws an IOException, so such responses reach
		// the caller as exceptions.
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			// The bytes are collected first and decoded once, so a multi-byte character split
			// across two 4096-byte reads stays intact.
			return new String(out.toByteArray(), charset);
		} finally {
			// Runs after a successful read and after a failed one alike.
			in.close();
			conn.disconnect();
		}
	}
}
