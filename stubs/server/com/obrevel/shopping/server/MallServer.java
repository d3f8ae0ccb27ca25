package com.obrevel.shopping.server;

// Stand-in for the mall server the app calls: plain HTTP on 127.0.0.1:80 and TLS on 127.0.0.1:443
// (keystore from the system property server.keystore). Data come from seed.json beside this class
// and change in memory with the requests. The API classes register their paths in init().
// Like a server that takes credentials over TLS only, it refuses a token or password sent over plain HTTP.

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

public class MallServer {

	/** One request: host (without port), path, method and every parameter (query and body). */
	public static class Req {
		public String host, path, method;
		public Map<String, String> p = new HashMap<String, String>();
		public Map<String, byte[]> files = new HashMap<String, byte[]>();

		public String s(String k) {
			return p.get(k);
		}

		public int i(String k) {
			try {
				return Integer.parseInt(p.get(k).trim());
			} catch (Exception e) {
				return 0;
			}
		}

		/** The user the token parameter belongs to, or null. */
		public JSONObject user() {
			String t = p.get("token");
			return t == null ? null : tokens.get(t);
		}
	}

	public interface Route {
		Object run(Req q) throws Exception;
	}

	/** The data, loaded from seed.json at start. */
	public static JSONObject db;
	/** token → user. */
	public static final Map<String, JSONObject> tokens = new ConcurrentHashMap<String, JSONObject>();
	/** phone → last SMS code sent; user id → withdrawal image code. */
	public static final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	public static final Map<String, String> wdCodes = new ConcurrentHashMap<String, String>();
	/** Uploaded images by path, served back like any other image. */
	public static final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();

	private static final Map<String, Route> routes = new HashMap<String, Route>();
	private static HttpServer http;
	private static HttpsServer https;
	private static byte[] png;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("mall server stand-in listening on 127.0.0.1:80 and :443");
	}

	/** Starts both listeners; a second call in the same JVM (from any class loader) does nothing. */
	public static synchronized void start() throws Exception {
		if (http != null || System.getProperty("mall.server.running") != null)
			return;
		InputStream in = MallServer.class.getResourceAsStream("seed.json");
		db = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8), Feature.OrderedField);
		tokens.clear();
		smsCodes.clear();
		wdCodes.clear();
		uploads.clear();
		if (routes.isEmpty()) {
			IndexApi.init();
			GoodsApi.init();
			CartOrderApi.init();
			MineApi.init();
			OtherApi.init();
		}
		CartOrderApi.fillOrders();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", MallServer::handle);
		http.setExecutor(Executors.newFixedThreadPool(4, MallServer::daemon));
		http.start();
		String ks = System.getProperty("server.keystore");
		if (ks != null) {
			KeyStore store = KeyStore.getInstance("JKS");
			try (FileInputStream f = new FileInputStream(ks)) {
				store.load(f, "changeit".toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, "changeit".toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", MallServer::handle);
			https.setExecutor(Executors.newFixedThreadPool(4, MallServer::daemon));
			https.start();
		} else {
			System.out.println("[mall] no server.keystore: https not started");
		}
		System.setProperty("mall.server.running", "true");
	}

	public static synchronized void stop() {
		if (http != null)
			http.stop(0);
		if (https != null)
			https.stop(0);
		http = null;
		https = null;
		System.clearProperty("mall.server.running");
	}

	/** For tests (which see fastjson through another class loader): the named tables as JSON text. */
	public static synchronized String save(String... tables) {
		JSONObject o = new JSONObject(true);
		for (String t : tables)
			o.put(t, t(t));
		return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
	}

	/** For tests: puts back tables saved with save(). */
	public static synchronized void restore(String saved) {
		db.putAll(JSON.parseObject(saved, Feature.OrderedField));
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r, "mall-server");
		t.setDaemon(true);
		return t;
	}

	/** Registers a path for every host, or for one host with "host|path". */
	public static void on(String key, Route r) {
		routes.put(key, r);
	}

	private static void handle(HttpExchange x) {
		try {
			Req q = new Req();
			String host = x.getRequestHeaders().getFirst("Host");
			q.host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
			q.path = x.getRequestURI().getPath();
			q.method = x.getRequestMethod();
			params(q, x.getRequestURI().getRawQuery());
			byte[] body = read(x.getRequestBody());
			String type = x.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data"))
				multipart(q, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
			else if (body.length > 0)
				params(q, new String(body, StandardCharsets.UTF_8));
			if (!(x instanceof HttpsExchange) && (q.p.containsKey("token") || q.p.containsKey("password"))) {
				send(x, 403, "text/plain", "token or password over plain HTTP refused".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Route r = routes.get(q.host + "|" + q.path);
			if (r == null)
				r = routes.get(q.path);
			if (r == null && q.path.startsWith("/goods/detail/"))
				r = routes.get("/goods/detail/");
			Object out;
			if (q.host.startsWith("pic.") || q.path.matches("(?i).*\\.(png|jpe?g|gif)$"))
				out = uploads.containsKey(q.path) ? uploads.get(q.path) : OtherApi.qrPng(q.path);
			else {
				System.out.println("[mall] " + q.method + " " + q.host + q.path + " " + q.p.keySet());
				if (r == null)
					out = null;
				else
					synchronized (MallServer.class) {
						out = r.run(q);
					}
			}
			if (out == null)
				send(x, 404, "application/json", "{\"serviceCode\":\"404\"}".getBytes(StandardCharsets.UTF_8));
			else if (out instanceof byte[])
				send(x, 200, q.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", (byte[]) out);
			else if (out instanceof String)
				send(x, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
			else
				send(x, 200, "application/json; charset=utf-8",
						JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	private static void send(HttpExchange x, int code, String type, byte[] b) throws Exception {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	private static void params(Req q, String s) throws Exception {
		if (s == null)
			return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (kv.isEmpty())
				continue;
			String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
			q.p.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
		}
	}

	/** Splits a multipart body: text parts become parameters, file parts go to files. */
	private static void multipart(Req q, byte[] body, String boundary) {
		String s = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0)
				continue;
			String head = part.substring(0, h);
			String val = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!m.find())
				continue;
			byte[] b = val.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename="))
				q.files.put(m.group(1), b);
			else
				q.p.put(m.group(1), new String(b, StandardCharsets.UTF_8));
		}
	}

	static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;)
			o.write(b, 0, n);
		in.close();
		return o.toByteArray();
	}

	/** The placeholder image: a plain light grey square. */
	public static synchronized byte[] png() throws Exception {
		if (png == null) {
			java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < 200; y++)
				for (int x = 0; x < 200; x++)
					img.setRGB(x, y, 0xdddddd);
			png = png(img);
		}
		return png;
	}

	/** The picture as PNG bytes. */
	static byte[] png(java.awt.image.BufferedImage img) throws Exception {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(img, "png", o);
		return o.toByteArray();
	}

	// ---- helpers shared by the API classes ----

	public static JSONArray t(String table) {
		JSONArray a = db.getJSONArray(table);
		if (a == null)
			db.put(table, a = new JSONArray());
		return a;
	}

	/** Rows of a table whose key equals the value (compared as text); no key gives every row. */
	public static List<JSONObject> all(String table, String key, Object val) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (Object o : t(table))
			if (key == null || String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(val)))
				l.add((JSONObject) o);
		return l;
	}

	public static JSONObject find(String table, String key, Object val) {
		List<JSONObject> l = all(table, key, val);
		return l.isEmpty() ? null : l.get(0);
	}

	public static int nextId(String table, String key) {
		int max = 0;
		for (JSONObject o : all(table, null, null))
			max = Math.max(max, o.getIntValue(key));
		return max + 1;
	}

	/** A JSON object from key, value pairs. */
	public static JSONObject kv(Object... a) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i + 1 < a.length; i += 2)
			o.put((String) a[i], a[i + 1]);
		return o;
	}

	public static JSONObject code(String c) {
		return kv("serviceCode", c);
	}

	public static JSONObject ok() {
		return code("0");
	}

	public static String pic(String rel) {
		return rel == null || rel.isEmpty() ? "" : "http://pic.shop.example/" + rel;
	}

	public static BigDecimal m(Object o) {
		return o == null || o.toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(o.toString());
	}

	/** Money as text with two decimals. */
	public static String ms(BigDecimal b) {
		return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	public static String newToken(JSONObject user) {
		String t = UUID.randomUUID().toString().replace("-", "");
		tokens.put(t, user);
		return t;
	}

	/** The user as the app's LoginUser reads it: no password, with the full portrait address. */
	public static JSONObject pub(JSONObject u) {
		JSONObject o = new JSONObject(true);
		o.putAll(u);
		o.remove("password");
		o.remove("openIds");
		o.put("portraitEx", pic(u.getString("portrait")));
		return o;
	}
}
