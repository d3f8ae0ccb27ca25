package com.obrevel.shopping.server;

// Part of the mall server stand-in (see MallServer).
// Home page, category sub-pages, the found cards and their pages, the version check and its APK, and the
// express query the app sends to kuaidi100.

import static com.obrevel.shopping.server.MallServer.*;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class IndexApi {

	static void init() {
		on("/index1201Data", IndexApi::index1201Data);
		on("/index1201Sub", IndexApi::index1201Sub);
		on("/indexData", IndexApi::indexData);
		on("/getVersion", IndexApi::getVersion);
		on("/found", IndexApi::found);
		on("/found/page", q -> {
			List<JSONObject> l = all("found", null, null);
			int n = q.i("n");
			return n < 1 || n > l.size() ? null : "<html><body>" + l.get(n - 1).getString("html") + "</body></html>";
		});
		on("www.kuaidi100.com|/query", IndexApi::express);
		on(db.getJSONObject("version").getString("address"), IndexApi::apk);
	}

	/** One entry with the keys the home lists read, from a goods id or from an ad of the seed. */
	static JSONObject item(JSONObject src, int order, boolean sub) {
		JSONObject g = src.containsKey("goodsId") ? GoodsApi.goods(src.getIntValue("goodsId")) : null;
		if (g != null)
			return kv("picName", g.getString("goodsName"), "picUrl", pic(GoodsApi.img(g)), "picOrder", order,
					"toType", sub && g.getBooleanValue("no3c") ? 4 : 1, "wapUrl", "", "adUrl", g.getString("goodsId"),
					"iosUrl", g.getString("goodsId"), "payPrice", g.getString("payPrice"), "price", g.getString("price"),
					"picTag", g.getString("tags"));
		return kv("picName", src.getString("picName"), "picUrl", pic(src.getString("pic")), "picOrder", order,
				"toType", src.getIntValue("toType"), "wapUrl", "", "adUrl", src.getString("adUrl"),
				"iosUrl", src.getString("adUrl"), "payPrice", "", "price", "", "picTag", "");
	}

	static JSONArray items(List<JSONObject> src, boolean sub) {
		JSONArray a = new JSONArray();
		for (JSONObject o : src)
			a.add(item(o, a.size() + 1, sub));
		return a;
	}

	static List<JSONObject> home(String key) {
		return db.getJSONObject("home").getJSONArray(key).toJavaList(JSONObject.class);
	}

	/** Goods of a category (0: of all), best sellers first, as item sources. */
	static List<JSONObject> cateGoods(int cateId, int max) {
		List<JSONObject> l = all("goods", cateId == 0 ? null : "cateId", cateId);
		l.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
		List<JSONObject> r = new java.util.ArrayList<JSONObject>();
		for (JSONObject g : l.subList(0, Math.min(max, l.size())))
			r.add(kv("goodsId", g.getIntValue("goodsId")));
		return r;
	}

	static JSONObject cateAd(JSONObject c) {
		return kv("picName", c.getString("cateName"), "pic", c.getString("pic"), "toType", 0, "adUrl", "cateId=" + c.getString("cateId"));
	}

	static JSONArray cateFloors(boolean withSub) {
		JSONArray a = new JSONArray();
		for (JSONObject c : all("categories", null, null)) {
			JSONObject f = kv("cateId", c.getIntValue("cateId"), "cateName", c.getString("cateName"), "rgb", c.getString("rgb"),
					"listPro", items(cateGoods(c.getIntValue("cateId"), 4), false));
			if (withSub)
				f.put("subName", c.getString("subName"));
			a.add(f);
		}
		return a;
	}

	static Object index1201Data(Req q) {
		JSONObject r = ok();
		r.put("listSlider", items(home("slider"), false));
		r.put("listHot", items(home("hot"), false));
		JSONArray part = new JSONArray(), stores = new JSONArray(), acts = new JSONArray();
		for (JSONObject c : all("categories", null, null))
			part.add(item(cateAd(c), part.size() + 1, false));
		for (JSONObject s : all("stores", null, null))
			stores.add(item(kv("picName", s.getString("storeName"), "pic", s.getString("storeLogo"), "toType", 0,
					"adUrl", "storeId=" + s.getString("storeId")), stores.size() + 1, false));
		// An activity floor: the activity's own picture first, then its goods.
		for (JSONObject a : all("activities", null, null)) {
			JSONArray pro = new JSONArray();
			pro.add(item(kv("picName", a.getString("title"), "pic", a.getString("img"), "toType", a.getIntValue("type"),
					"adUrl", "activityId=" + a.getString("activityId")), 1, false));
			for (Object o : a.getJSONArray("goods"))
				if (pro.size() < 4)
					pro.add(item(kv("goodsId", o), pro.size() + 1, false));
			acts.add(kv("cateId", a.getIntValue("activityId"), "cateName", a.getString("title"), "rgb", a.getString("rgb"), "listPro", pro));
		}
		r.put("listPartition", part);
		r.put("listStore", stores);
		r.put("listActivity", acts);
		r.put("listProduct", cateFloors(true));
		return r;
	}

	/** sub "01".."06" is category 1..6: its picture, its four best sellers, then all its goods. */
	static Object index1201Sub(Req q) {
		JSONObject c = find("categories", "cateId", q.i("sub"));
		if (c == null)
			return code("1");
		List<JSONObject> top = cateGoods(c.getIntValue("cateId"), 4);
		top.add(0, cateAd(c));
		JSONObject r = ok();
		r.put("listTop", items(top, true));
		r.put("listPro", items(cateGoods(c.getIntValue("cateId"), 100), true));
		return r;
	}

	static Object indexData(Req q) {
		JSONObject r = ok();
		r.put("listSlider", items(home("slider"), false));
		r.put("listHot", items(cateGoods(0, 6), false));
		r.put("listFloor", cateFloors(false));
		return r;
	}

	/** serviceCode "0" with the version when the server holds a newer one than vnumber. */
	static Object getVersion(Req q) {
		JSONObject v = db.getJSONObject("version");
		String[] a = v.getString("versionNumber").split("\\."), b = String.valueOf(q.s("vnumber")).split("\\.");
		int cmp = 0;
		for (int i = 0; cmp == 0 && i < Math.max(a.length, b.length); i++)
			cmp = Integer.compare(i < a.length ? num(a[i]) : 0, i < b.length ? num(b[i]) : 0);
		if (cmp <= 0)
			return code("1");
		JSONObject r = ok();
		r.put("version", v);
		return r;
	}

	static int num(String s) {
		try {
			return Integer.parseInt(s.replaceAll("\\D", ""));
		} catch (Exception e) {
			return 0;
		}
	}

	/** The update package: a small archive naming its version. */
	static Object apk(Req q) throws Exception {
		// The archive holds only a version.txt entry. An installable Android package is a zip that
		// must also carry at least AndroidManifest.xml and compiled code, so this answer matches
		// an APK only in being a zip and in the content type that handle sets for .apk paths.
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(o)) {
			z.putNextEntry(new ZipEntry("version.txt"));
			z.write(db.getJSONObject("version").getString("versionNumber").getBytes("UTF-8"));
		}
		return o.toByteArray();
	}

	static Object found(Req q) {
		JSONArray a = new JSONArray();
		for (JSONObject f : all("found", null, null))
			a.add(kv("picUrl", pic(f.getString("picUrl")), "title", f.getString("title"), "url", "http://m.shop.example/found/page?n=" + (a.size() + 1)));
		JSONObject r = ok();
		r.put("listTop", a);
		return r;
	}

	/** Express tracking: newest step first, as kuaidi100 answers. */
	static Object express(Req q) {
		for (JSONObject s : all("shipments", "postid", q.s("postid")))
			if (s.getString("type").equals(q.s("type"))) {
				JSONArray d = new JSONArray();
				for (Object o : s.getJSONArray("data")) {
					JSONObject e = (JSONObject) o;
					d.add(0, kv("time", e.getString("time"), "ftime", e.getString("time"), "context", e.getString("context")));
				}
				return kv("message", "ok", "status", "200", "ischeck", s.getString("ischeck"), "nu", s.getString("postid"), "data", d);
			}
		return kv("message", "no such shipment", "status", "201", "ischeck", "0", "nu", String.valueOf(q.s("postid")));
	}
}
