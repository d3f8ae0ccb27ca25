package com.obrevel.shopping.server;

// Part of the mall server stand-in (see MallServer).
// Goods: lists, detail with specs and promotions, spec parameters, questions, activity pages.

import static com.obrevel.shopping.server.MallServer.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class GoodsApi {

	static void init() {
		on("/goods/detail/", GoodsApi::detail);
		on("/goods/specs", GoodsApi::specs);
		on("/goods/specPara", GoodsApi::specPara);
		on("/goods/probAnsw", GoodsApi::probAnsw);
		on("/goods/getProductList", GoodsApi::productList);
		on("/activityJson", GoodsApi::activity);
	}

	static JSONObject goods(int id) {
		return find("goods", "goodsId", id);
	}

	static String img(JSONObject g) {
		return "A/g" + g.getString("goodsId") + ".jpg";
	}

	/** The goods' specs; goods without options have one spec of their own. */
	static List<JSONObject> specList(JSONObject g) {
		if (!g.containsKey("specs"))
			g.put("specs", new JSONArray(List.of(kv("specId", g.getIntValue("goodsId") * 100 + 1, "v", new JSONArray(),
					"price", g.getString("payPrice"), "stock", g.getIntValue("stock")))));
		return g.getJSONArray("specs").toJavaList(JSONObject.class);
	}

	/** The spec with that id, or the goods' first spec. */
	static JSONObject spec(JSONObject g, int specId) {
		for (JSONObject s : specList(g))
			if (s.getIntValue("specId") == specId)
				return s;
		return specList(g).get(0);
	}

	static JSONObject storeVo(JSONObject s) {
		if (s == null)
			return null;
		return kv("storeId", s.getIntValue("storeId"), "storeName", s.getString("storeName"), "ownerName", s.getString("ownerName"),
				"ownerType", s.getIntValue("ownerType"), "storeLogo", s.getString("storeLogo"), "storeLogoMac", pic(s.getString("storeLogo")),
				"description", s.getString("description"), "openTime", s.getString("openTime"));
	}

	/** WebGoodsVo. */
	static JSONObject goodsVo(JSONObject g) {
		String d = g.getString("description");
		if (d == null)
			d = "<h3>" + g.getString("goodsName") + "</h3><p>" + g.getString("tags") + "</p><img src=\"" + pic(img(g)) + "\"/>";
		return kv("goodsId", g.getIntValue("goodsId"), "storeId", g.getIntValue("storeId"), "cateId", g.getIntValue("cateId"),
				"goodsName", g.getString("goodsName"), "tags", g.getString("tags"), "price", g.getString("price"),
				"payPrice", g.getString("payPrice"), "defaultImage", img(g), "defaultImageEx", pic(img(g)), "description", d,
				"defaultSpec", specList(g).get(0).getIntValue("specId"), "stock", g.getIntValue("stock"), "sales", g.getIntValue("sales"));
	}

	/** EsGoodsVo (the list form, ids as text). */
	static JSONObject esGoods(JSONObject g) {
		StringBuilder imgs = new StringBuilder(pic(img(g)));
		for (Object o : g.getJSONArray("images") == null ? new JSONArray() : g.getJSONArray("images"))
			imgs.append(",").append(pic((String) o));
		return kv("goodsId", g.getString("goodsId"), "storeId", g.getString("storeId"), "goodsName", g.getString("goodsName"),
				"defaultImageMac", pic(img(g)), "price", g.getString("price"), "payPrice", g.getString("payPrice"),
				"tags", g.getString("tags"), "imgList", imgs.toString());
	}

	/** WebGoodsSpecVo: slot n has its name specN, its values specMapN (id → label) and the chosen specIdN. */
	static JSONObject specVo(JSONObject g, JSONObject s) {
		JSONArray names = g.getJSONArray("specNames");
		JSONObject vals = g.getJSONObject("specVals");
		JSONArray v = s.getJSONArray("v");
		JSONObject o = kv("goodsId", g.getIntValue("goodsId"), "specId", s.getIntValue("specId"), "price", s.getString("price"),
				"stock", s.getIntValue("stock"), "specNum", v.size(), "specIdsEx", String.join(",", v.toJavaList(String.class)));
		for (int n = 0; n < v.size(); n++) {
			JSONObject map = new JSONObject(true);
			for (JSONObject other : specList(g)) {
				String id = other.getJSONArray("v").getString(n);
				map.put(id, vals.getString(id));
			}
			o.put("spec" + (n + 1), names.getString(n));
			o.put("specMap" + (n + 1), map);
			o.put("specId" + (n + 1), v.getString(n));
		}
		return o;
	}

	static List<JSONObject> promos(JSONObject g) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject p : all("promos", null, null))
			if ((p.getIntValue("storeId") == 0 || p.getIntValue("storeId") == g.getIntValue("storeId"))
					&& (p.getJSONArray("goodsIds") == null || p.getJSONArray("goodsIds").contains(g.getIntValue("goodsId"))))
				l.add(p);
		return l;
	}

	/** The promotion giving the largest reduction on a total: {promo, reduce}; promo null when none applies. */
	static JSONObject best(JSONObject g, BigDecimal total) {
		JSONObject r = kv("promo", null, "reduce", BigDecimal.ZERO);
		for (JSONObject p : promos(g)) {
			BigDecimal red = BigDecimal.ZERO;
			if (p.getIntValue("type") == 1 && total.compareTo(m(p.get("meet"))) >= 0)
				red = m(p.get("reduce"));
			if (p.getIntValue("type") == 3)
				red = total.multiply(BigDecimal.TEN.subtract(m(p.get("discount")))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
			if (red.compareTo((BigDecimal) r.get("reduce")) > 0) {
				r.put("promo", kv("id", p.getIntValue("id"), "type", p.getIntValue("type"), "name", p.getString("name")));
				r.put("reduce", red);
			}
		}
		return r;
	}

	static final String[][] PROMO_KEYS = { {}, { "mreduces", "meetReduceName" }, { "meetGives", "meetReduceName" }, { "discounts", "discount" },
			{ "firsts", "firstofferName" }, { "tsale", "timesaleName" }, { "coupons", "couponsName" }, { "redenvelopes", "redenvelopeName" } };

	static Object detail(Req q) {
		JSONObject g = goods(GoodsApi.num(q.path.substring("/goods/detail/".length())));
		if (g == null)
			return code("1");
		JSONObject u = q.user();
		if (u != null) {
			t("history").removeAll(all("history", "userId", u.get("userId")).stream()
					.filter(h -> h.getIntValue("goodsId") == g.getIntValue("goodsId")).toList());
			t("history").add(kv("userId", u.getIntValue("userId"), "goodsId", g.getIntValue("goodsId"), "addTime", now()));
		}
		JSONObject r = ok();
		r.put("goods", goodsVo(g));
		r.put("store", storeVo(find("stores", "storeId", g.get("storeId"))));
		JSONArray imgs = new JSONArray();
		for (Object o : g.getJSONArray("images") == null ? new JSONArray() : g.getJSONArray("images"))
			imgs.add(kv("imageId", g.getIntValue("goodsId") * 10 + imgs.size() + 1, "goodsId", g.getIntValue("goodsId"),
					"fileId", g.getIntValue("goodsId") * 10 + imgs.size() + 1, "imageUrl", o, "imageUrlEx", pic((String) o), "thumbnail", pic((String) o)));
		r.put("goodsImages", imgs);
		JSONArray specs = new JSONArray();
		for (JSONObject s : specList(g))
			specs.add(specVo(g, s));
		r.put("goodsSpecs", specs);
		r.put("defaultSpecs", specs.get(0));
		JSONObject map = new JSONObject(true);
		JSONArray props = new JSONArray();
		for (JSONObject grp : paras(g))
			for (Object o : grp.getJSONArray("props")) {
				JSONObject p = (JSONObject) o;
				map.put(p.getString("propValue"), p.getString("vValue"));
				props.add(kv("gattrId", props.size() + 1, "goodsId", g.getIntValue("goodsId"), "attrName", p.getString("propValue"),
						"attrValue", p.getString("vValue"), "attrKey", grp.getString("gValue"), "attrType", 0));
			}
		r.put("mapProp", map);
		r.put("listProp", props);
		for (int i = 1; i < PROMO_KEYS.length; i++)
			r.put(PROMO_KEYS[i][0], new JSONArray());
		for (JSONObject p : promos(g)) {
			String[] k = PROMO_KEYS[p.getIntValue("type")];
			r.getJSONArray(k[0]).add(kv("id", p.getIntValue("id"), "activityName", p.getString("activityName"),
					k[1], p.getIntValue("type") == 3 ? p.getString("discount") : p.getString("name")));
		}
		if (g.containsKey("copies")) {
			r.put("pnumber", g.getString("pnumber"));
			r.put("copies", g.getString("copies"));
			r.put("percent", g.getIntValue("pnumber") * 100 / g.getIntValue("copies") + "%");
		}
		return r;
	}

	static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The spec matching the chosen value ids (any separator, slot order); else the one sharing most slots, earlier slots first. */
	static Object specs(Req q) {
		JSONObject g = goods(q.i("goodsId"));
		if (g == null)
			return code("1");
		String[] ids = String.valueOf(q.s("specs")).split("[^0-9A-Za-z]+");
		List<String> want = new ArrayList<String>();
		for (String id : ids)
			if (!id.isEmpty())
				want.add(id);
		JSONObject best = null;
		int bestHits = -1;
		for (JSONObject s : specList(g)) {
			JSONArray v = s.getJSONArray("v");
			int hits = 0;
			for (int n = 0; n < v.size() && n < want.size(); n++)
				if (v.getString(n).equals(want.get(n)))
					hits += 1 << (8 - n);
			if (hits > bestHits) {
				best = s;
				bestHits = hits;
			}
		}
		return specVo(g, best);
	}

	/** Spec parameter groups: the goods' own, or name, store and category. */
	static List<JSONObject> paras(JSONObject g) {
		JSONObject p = g.getJSONObject("params");
		if (p == null) {
			JSONObject c = find("categories", "cateId", g.get("cateId"));
			p = kv("基本信息", kv("名称", g.getString("goodsName"), "分类", c == null ? "" : c.getString("cateName"),
					"店铺", find("stores", "storeId", g.get("storeId")).getString("storeName")));
		}
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (Map.Entry<String, Object> grp : p.entrySet()) {
			JSONArray props = new JSONArray();
			for (Map.Entry<String, Object> e : ((JSONObject) grp.getValue()).entrySet())
				props.add(kv("propValue", e.getKey(), "vValue", e.getValue()));
			l.add(kv("gValue", grp.getKey(), "props", props));
		}
		return l;
	}

	static Object specPara(Req q) {
		JSONObject g = goods(q.i("goodsId"));
		return g == null ? new JSONArray() : new JSONArray(new ArrayList<Object>(paras(g)));
	}

	static Object probAnsw(Req q) {
		return new JSONArray(new ArrayList<Object>(all("questions", "goodsId", q.i("goodsId"))));
	}

	/** Goods by keyword (name or tags), category or store; no filter gives every goods. */
	static Object productList(Req q) {
		String kw = q.s("keyword");
		JSONArray a = new JSONArray();
		for (JSONObject g : all("goods", null, null))
			if ((kw == null || (g.getString("goodsName") + " " + g.getString("tags")).toLowerCase().contains(kw.toLowerCase().trim()))
					&& (q.s("cateId") == null || g.getIntValue("cateId") == q.i("cateId"))
					&& (q.s("storeId") == null || g.getIntValue("storeId") == q.i("storeId")))
				a.add(esGoods(g));
		JSONObject r = ok();
		r.put("goodsList", a);
		return r;
	}

	/** An activity page: its title and picture, and its goods with the discount as payPrice/price in tenths. */
	static Object activity(Req q) {
		JSONObject act = find("activities", "activityId", q.i("activityId"));
		if (act == null)
			return code("1");
		JSONArray pro = new JSONArray();
		for (Object id : act.getJSONArray("goods")) {
			JSONObject g = goods((Integer) id);
			pro.add(kv("goodsId", g.getString("goodsId"), "goodsName", g.getString("goodsName"), "payPrice", g.getString("payPrice"),
					"price", g.getString("price"), "imgUrl", pic(img(g)),
					"descount", m(g.get("payPrice")).multiply(BigDecimal.TEN).divide(m(g.get("price")), 1, RoundingMode.HALF_UP).toPlainString()));
		}
		JSONObject r = ok();
		r.put("activityList", new JSONArray(List.of(kv("activityId", act.getIntValue("activityId"), "title", act.getString("title"),
				"smallTitle", act.getString("smallTitle"), "imgUrl", pic(act.getString("img")), "endTime", act.getString("endTime"),
				"listpro", pro))));
		return r;
	}
}
