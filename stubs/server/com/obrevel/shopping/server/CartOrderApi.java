package com.obrevel.shopping.server;

// Part of the mall server stand-in (see MallServer).
// Cart, order confirmation and submission, the user's orders, payment requests and phone top-up.

import static com.obrevel.shopping.server.MallServer.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class CartOrderApi {

	static void init() {
		on("/cart/shopCart", CartOrderApi::shopCart);
		on("/cart/optimalPromo", CartOrderApi::optimalPromo);
		on("/cart/delCart", CartOrderApi::delCart);
		on("/cart/addToCar", CartOrderApi::addToCar);
		on("/cart/cartNum", CartOrderApi::cartNum);
		on("/order/goToOrder", CartOrderApi::goToOrder);
		on("/order/apply", CartOrderApi::apply);
		on("/order/calLogistics", CartOrderApi::calLogistics);
		on("/order/oGoods4Buy", CartOrderApi::myOrders);
		on("/order/orderDetail", CartOrderApi::orderDetail);
		on("/order/directfill", CartOrderApi::directfill);
		on("/pay/wxpay4app", CartOrderApi::payWx);
		on("/pay/alipay4app", CartOrderApi::payAli);
		on("/pay/union4app", CartOrderApi::payUnion);
	}

	/** Seed order lines name only goods and spec: copy name and picture from the goods. */
	static void fillOrders() {
		for (JSONObject o : all("orders", null, null))
			for (Object l : o.getJSONArray("lines")) {
				JSONObject g = GoodsApi.goods(((JSONObject) l).getIntValue("goodsId"));
				if (g != null && !((JSONObject) l).containsKey("goodsName")) {
					((JSONObject) l).put("goodsName", g.getString("goodsName"));
					((JSONObject) l).put("goodsImageMac", pic(GoodsApi.img(g)));
				}
			}
	}

	static List<JSONObject> carts(JSONObject u) {
		return all("carts", "userId", u.get("userId"));
	}

	static int cartCount(JSONObject u) {
		int n = 0;
		for (JSONObject c : carts(u))
			n += c.getIntValue("quantity");
		return n;
	}

	/** One goods line priced with its spec and its best promotion. */
	static JSONObject line(int goodsId, int specId, int qty) {
		JSONObject g = GoodsApi.goods(goodsId);
		JSONObject s = GoodsApi.spec(g, specId);
		BigDecimal total = m(s.get("price")).multiply(BigDecimal.valueOf(qty));
		JSONObject b = GoodsApi.best(g, total);
		BigDecimal red = (BigDecimal) b.get("reduce");
		JSONObject gv = GoodsApi.goodsVo(g);
		gv.putAll(kv("specId", s.getIntValue("specId"), "payPrice", s.getString("price"), "quantity", qty,
				"defPromo", b.get("promo"), "defReduce", ms(red), "defReal", ms(total.subtract(red))));
		return kv("goodsId", goodsId, "specId", s.getIntValue("specId"), "quantity", qty, "price", s.getString("price"),
				"checked", false, "goodsVo", gv, "defPromo", b.get("promo"), "curTotal", ms(total), "defReduce", ms(red),
				"defReal", ms(total.subtract(red)), "storeId", g.getIntValue("storeId"));
	}

	static JSONObject store(int storeId) {
		return find("stores", "storeId", storeId);
	}

	static Object shopCart(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return kv("serviceCode", "9", "orderStores", new JSONArray());
		Map<Integer, JSONObject> stores = new LinkedHashMap<Integer, JSONObject>();
		for (JSONObject c : carts(u)) {
			JSONObject l = line(c.getIntValue("goodsId"), c.getIntValue("specId"), c.getIntValue("quantity"));
			l.put("recId", c.getIntValue("recId"));
			JSONObject s = stores.computeIfAbsent(l.getIntValue("storeId"), id -> kv("storeId", id,
					"storeName", store(id).getString("storeName"), "cartList", new JSONArray()));
			s.getJSONArray("cartList").add(l);
		}
		JSONObject r = ok();
		r.put("orderStores", new ArrayList<Object>(stores.values()));
		return r;
	}

	static JSONObject myCart(Req q, JSONObject u, String key) {
		for (JSONObject c : carts(u))
			if (c.getIntValue("recId") == q.i(key))
				return c;
		return null;
	}

	/** Sets a cart's quantity and answers its total with the best promotion. */
	static Object optimalPromo(Req q) {
		JSONObject u = q.user();
		JSONObject c = u == null ? null : myCart(q, u, "cartId");
		if (c == null || q.i("quantity") < 1)
			return kv("result", false);
		c.put("quantity", q.i("quantity"));
		JSONObject l = line(c.getIntValue("goodsId"), c.getIntValue("specId"), c.getIntValue("quantity"));
		return kv("result", true, "curTotal", l.get("curTotal"), "reduce", l.get("defReduce"), "curReal", l.get("defReal"),
				"defPromo", l.get("defPromo"));
	}

	static Object delCart(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		List<String> ids = List.of(String.valueOf(q.s("cartIds")).split(","));
		t("carts").removeIf(c -> ((JSONObject) c).getIntValue("userId") == u.getIntValue("userId")
				&& ids.contains(((JSONObject) c).getString("recId")));
		return ok();
	}

	static Object addToCar(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return kv("serviceCode", "9", "meg", "请先登录");
		JSONObject g = GoodsApi.goods(q.i("goodsId"));
		if (g == null)
			return kv("serviceCode", "1", "meg", "商品不存在");
		JSONObject s = GoodsApi.spec(g, q.i("specId"));
		JSONObject c = null;
		for (JSONObject o : carts(u))
			if (o.getIntValue("goodsId") == g.getIntValue("goodsId") && o.getIntValue("specId") == s.getIntValue("specId"))
				c = o;
		int qty = (c == null ? 0 : c.getIntValue("quantity")) + Math.max(1, q.i("total"));
		if (qty > s.getIntValue("stock"))
			return kv("serviceCode", "1", "meg", "库存不足");
		if (c == null)
			t("carts").add(c = kv("recId", nextId("carts", "recId"), "userId", u.getIntValue("userId"), "goodsId", g.getIntValue("goodsId"),
					"specId", s.getIntValue("specId")));
		c.put("quantity", qty);
		return kv("serviceCode", "0", "cartNum", String.valueOf(cartCount(u)), "meg", "已加入购物车");
	}

	static Object cartNum(Req q) {
		JSONObject u = q.user();
		return u == null ? code("9") : kv("serviceCode", "0", "cartNum", String.valueOf(cartCount(u)));
	}

	static JSONObject addressVo(JSONObject a) {
		if (a == null)
			return null;
		JSONObject o = new JSONObject(true);
		o.putAll(a);
		return o;
	}

	/** The user's addresses, the default one first. */
	static JSONArray addresses(JSONObject u) {
		JSONArray a = new JSONArray();
		for (JSONObject ad : all("addresses", "userId", u.get("userId")))
			a.add(ad.getIntValue("isDefault") == 1 ? 0 : a.size(), addressVo(ad));
		return a;
	}

	/** The request's goods lines grouped by store, in order. */
	static Map<Integer, List<JSONObject>> group(Req q, String qtyKey) {
		String[] g = String.valueOf(q.s("goodsIds")).split(","), s = String.valueOf(q.s("specIds")).split(","),
				n = String.valueOf(q.s(qtyKey)).split(",");
		Map<Integer, List<JSONObject>> m = new LinkedHashMap<Integer, List<JSONObject>>();
		for (int i = 0; i < g.length; i++) {
			if (GoodsApi.goods(GoodsApi.num(g[i])) == null)
				return null;
			JSONObject l = line(GoodsApi.num(g[i]), i < s.length ? GoodsApi.num(s[i]) : 0, i < n.length ? Math.max(1, GoodsApi.num(n[i])) : 1);
			m.computeIfAbsent(l.getIntValue("storeId"), k -> new ArrayList<JSONObject>()).add(l);
		}
		return m;
	}

	static int qty(List<JSONObject> lines) {
		int n = 0;
		for (JSONObject l : lines)
			n += l.getIntValue("quantity");
		return n;
	}

	static BigDecimal real(List<JSONObject> lines) {
		BigDecimal b = BigDecimal.ZERO;
		for (JSONObject l : lines)
			b = b.add(m(l.get("defReal")));
		return b;
	}

	/** Logistics fee: the default fee covers defaultNum pieces, each further incrementNum pieces add incrementFee. */
	static BigDecimal fee(JSONObject rate, int qty) {
		int extra = Math.max(0, qty - rate.getIntValue("defaultNum"));
		int steps = rate.getIntValue("incrementNum") <= 0 ? 0 : (extra + rate.getIntValue("incrementNum") - 1) / rate.getIntValue("incrementNum");
		return m(rate.get("defaultFee")).add(m(rate.get("incrementFee")).multiply(BigDecimal.valueOf(steps)));
	}

	static boolean valid(JSONObject c) {
		return !c.getBooleanValue("spent") && c.getString("endTime").compareTo(today()) >= 0;
	}

	static List<JSONObject> coupons(JSONObject u, int storeId, BigDecimal goodsFee) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject c : all("coupons", "userId", u.get("userId")))
			if (valid(c) && (c.getIntValue("storeId") == 0 || c.getIntValue("storeId") == storeId) && m(c.get("conditions")).compareTo(goodsFee) <= 0)
				l.add(c);
		return l;
	}

	/** Red envelopes: scope 0 one store, 1 the platform, 2 certain goods. */
	static List<JSONObject> reds(JSONObject u, int storeId, List<JSONObject> lines) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject c : all("reds", "userId", u.get("userId"))) {
			boolean goods = false;
			for (JSONObject ln : lines)
				goods |= c.getJSONArray("goodsIds") != null && c.getJSONArray("goodsIds").contains(ln.getIntValue("goodsId"));
			int used = c.getIntValue("used");
			if (valid(c) && (used == 1 || (used == 0 && c.getIntValue("storeId") == storeId) || (used == 2 && goods)))
				l.add(c);
		}
		return l;
	}

	static String join(List<JSONObject> lines, String key) {
		StringBuilder b = new StringBuilder();
		for (JSONObject l : lines)
			b.append(b.length() > 0 ? "," : "").append(l.getString(key));
		return b.toString();
	}

	/** Order confirmation: the user's addresses and, per store, goods, logistics, usable coupons and red envelopes. */
	static Object goToOrder(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		Map<Integer, List<JSONObject>> groups = group(q, "totals");
		if (groups == null)
			return code("1");
		JSONArray stores = new JSONArray();
		List<JSONObject> allLines = new ArrayList<JSONObject>();
		for (Map.Entry<Integer, List<JSONObject>> e : groups.entrySet()) {
			List<JSONObject> lines = e.getValue();
			allLines.addAll(lines);
			JSONObject st = store(e.getKey());
			JSONArray rates = st.getJSONArray("carriage");
			BigDecimal goodsFee = real(lines), lfee = fee(rates.getJSONObject(0), qty(lines));
			JSONArray goodsList = new JSONArray(), cs = new JSONArray(), rs = new JSONArray();
			for (JSONObject l : lines)
				goodsList.add(l.get("goodsVo"));
			for (JSONObject c : coupons(u, e.getKey(), goodsFee))
				cs.add(kv("id", c.getIntValue("id"), "rid", c.getIntValue("rid"), "storeId", c.getIntValue("storeId"), "couponsName",
						c.getString("couponsName"), "faceValue", c.getString("faceValue"), "conditions", c.getString("conditions"), "endTime", c.getString("endTime")));
			for (JSONObject c : reds(u, e.getKey(), lines))
				rs.add(kv("id", c.getIntValue("id"), "rid", c.getIntValue("rid"), "storeId", c.getIntValue("storeId"), "redenvelopeName",
						c.getString("redenvelopeName"), "faceValue", c.getString("faceValue"), "used", c.getIntValue("used"), "endTime", c.getString("endTime")));
			stores.add(kv("storeId", e.getKey(), "storeName", st.getString("storeName"), "goodsIds", join(lines, "goodsId"),
					"quantities", join(lines, "quantity"), "goodsList", goodsList, "carriageRateList", rates, "defLogistics", rates.get(0),
					"defLogisticsFee", ms(lfee), "logisticsId", rates.getJSONObject(0).getIntValue("id"), "logisticsFee", ms(lfee),
					"logisticsDesc", rates.getJSONObject(0).getString("sendDesc"), "goodsFee", ms(goodsFee), "orderFee", ms(goodsFee.add(lfee)),
					"quantity", qty(lines), "coupons", cs, "redenves", rs));
		}
		StringBuilder promo = new StringBuilder();
		for (JSONObject l : allLines) {
			JSONObject p = l.getJSONObject("defPromo");
			promo.append(promo.length() > 0 ? "," : "").append(p == null ? "0_0" : p.getString("id") + "_" + p.getString("type"));
		}
		JSONObject r = ok();
		r.putAll(kv("addresses", addresses(u), "orderStores", stores, "goodsIds", join(allLines, "goodsId"), "specIds", join(allLines, "specId"),
				"quantities", join(allLines, "quantity"), "promoIds", promo.toString(),
				"deposit", kv("userId", u.getIntValue("userId"), "balance", u.getString("balance"), "frozen", u.getString("frozen"))));
		return r;
	}

	/** "storeId_id,storeId_id" → storeId → id. */
	static Map<Integer, Integer> pairs(String s) {
		Map<Integer, Integer> m = new LinkedHashMap<Integer, Integer>();
		for (String p : String.valueOf(s).split(","))
			if (p.contains("_"))
				m.put(GoodsApi.num(p.split("_")[0]), GoodsApi.num(p.split("_")[1]));
		return m;
	}

	static JSONObject pick(List<JSONObject> l, Integer rid) {
		for (JSONObject c : l)
			if (rid != null && c.getIntValue("rid") == rid)
				return c;
		return null;
	}

	static String sn(String prefix, int id) {
		return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id);
	}

	/** Submits the order: one order per store under one payment number, stock taken, coupons spent, carts emptied. */
	static Object apply(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONObject addr = null;
		for (JSONObject a : all("addresses", "userId", u.get("userId")))
			if (a.getIntValue("addrId") == q.i("addressId"))
				addr = a;
		Map<Integer, List<JSONObject>> groups = group(q, "quantities");
		if (addr == null || groups == null)
			return code("2");
		Map<Integer, Integer> logi = pairs(q.s("logisticsIds")), cou = pairs(q.s("couponIds")), red = pairs(q.s("redenveIds"));
		List<JSONObject> orders = new ArrayList<JSONObject>(), spent = new ArrayList<JSONObject>();
		int id = nextId("orders", "orderId");
		String paySn = sn("P", id);
		BigDecimal total = BigDecimal.ZERO;
		for (Map.Entry<Integer, List<JSONObject>> e : groups.entrySet()) {
			List<JSONObject> lines = e.getValue();
			for (JSONObject l : lines)
				if (l.getIntValue("quantity") > GoodsApi.spec(GoodsApi.goods(l.getIntValue("goodsId")), l.getIntValue("specId")).getIntValue("stock"))
					return code("4");
			JSONObject rate = null;
			for (Object o : store(e.getKey()).getJSONArray("carriage"))
				if (rate == null || ((JSONObject) o).getIntValue("id") == logi.getOrDefault(e.getKey(), 0))
					rate = (JSONObject) o;
			BigDecimal goodsFee = real(lines), lfee = fee(rate, qty(lines)), amount = goodsFee.add(lfee);
			JSONObject c = pick(coupons(u, e.getKey(), goodsFee), cou.get(e.getKey())), r = pick(reds(u, e.getKey(), lines), red.get(e.getKey()));
			if ((cou.containsKey(e.getKey()) && c == null) || (red.containsKey(e.getKey()) && r == null) || spent.contains(c) || spent.contains(r))
				return code("3");
			if (r != null)
				amount = amount.subtract(m(r.get("faceValue"))).max(BigDecimal.ZERO);
			if (c != null)
				amount = amount.subtract(m(c.get("faceValue"))).max(BigDecimal.ZERO);
			if (r != null)
				spent.add(r);
			if (c != null)
				spent.add(c);
			JSONArray ls = new JSONArray();
			for (JSONObject l : lines)
				ls.add(kv("goodsId", l.getIntValue("goodsId"), "specId", l.getIntValue("specId"), "quantity", l.getIntValue("quantity"),
						"price", l.getString("price"), "reduce", l.getString("defReduce"), "goodsName", l.getJSONObject("goodsVo").getString("goodsName"),
						"goodsImageMac", l.getJSONObject("goodsVo").getString("defaultImageEx")));
			orders.add(kv("orderId", id, "orderSn", sn("O", id), "paySn", paySn, "userId", u.getIntValue("userId"), "storeId", e.getKey(),
					"status", 11, "addTime", now(), "addrId", addr.getIntValue("addrId"), "logisticsId", rate.getIntValue("id"),
					"logisticsFee", ms(lfee), "lines", ls, "goodsAmount", ms(goodsFee), "couponRid", c == null ? 0 : c.getIntValue("rid"),
					"redRid", r == null ? 0 : r.getIntValue("rid"), "orderAmount", ms(amount)));
			id++;
			total = total.add(amount);
		}
		for (JSONObject c : spent)
			c.put("spent", true);
		for (JSONObject o : orders)
			for (Object l : o.getJSONArray("lines")) {
				JSONObject ln = (JSONObject) l, g = GoodsApi.goods(ln.getIntValue("goodsId")), s = GoodsApi.spec(g, ln.getIntValue("specId"));
				s.put("stock", s.getIntValue("stock") - ln.getIntValue("quantity"));
				g.put("stock", g.getIntValue("stock") - ln.getIntValue("quantity"));
				g.put("sales", g.getIntValue("sales") + ln.getIntValue("quantity"));
				t("carts").removeIf(c -> ((JSONObject) c).getIntValue("userId") == u.getIntValue("userId")
						&& ((JSONObject) c).getIntValue("goodsId") == ln.getIntValue("goodsId") && ((JSONObject) c).getIntValue("specId") == ln.getIntValue("specId"));
			}
		t("orders").addAll(orders);
		return kv("serviceCode", "0", "orderSn", paySn, "orderAmount", ms(total), "balanceAmount", u.getString("balance"));
	}

	static Object calLogistics(Req q) {
		int n = 0;
		for (String s : String.valueOf(q.s("quantities")).split(","))
			n += GoodsApi.num(s);
		for (JSONObject st : all("stores", null, null))
			for (Object o : st.getJSONArray("carriage"))
				if (((JSONObject) o).getIntValue("id") == q.i("logisticId"))
					return kv("result", true, "logisticsFee", ms(fee((JSONObject) o, n)));
		return kv("result", false);
	}

	/** MineOderAllListVo; with the address for the detail (MineOderDetailVo). */
	static JSONObject orderVo(JSONObject o, boolean detail) {
		JSONObject st = store(o.getIntValue("storeId"));
		JSONArray goods = new JSONArray();
		for (Object l : o.getJSONArray("lines"))
			goods.add(kv("goodsId", ((JSONObject) l).getIntValue("goodsId"), "specId", ((JSONObject) l).getIntValue("specId"),
					"goodsName", ((JSONObject) l).getString("goodsName"), "goodsImageMac", ((JSONObject) l).getString("goodsImageMac"),
					"price", ((JSONObject) l).getString("price"), "quantity", ((JSONObject) l).getIntValue("quantity")));
		JSONObject r = kv("orderId", o.getLongValue("orderId"), "orderSn", o.getString("orderSn"), "storeId", o.getIntValue("storeId"),
				"sellerName", st == null ? o.getString("sellerName") : st.getString("storeName"), "status", o.getIntValue("status"),
				"addTime", o.getString("addTime"), "goodsAmount", o.getString("goodsAmount"), "logisticsFee", o.getString("logisticsFee"),
				"orderAmount", o.getString("orderAmount"), "orderGoods", goods);
		if (detail)
			r.put("address", addressVo(find("addresses", "addrId", o.get("addrId"))));
		return r;
	}

	/** The user's goods orders (not phone top-ups, which have no store or address), newest first; status 0 means all. */
	static Object myOrders(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONArray a = new JSONArray();
		for (JSONObject o : all("orders", "userId", u.get("userId")))
			if (o.getIntValue("storeId") != 0 && (q.i("status") == 0 || o.getIntValue("status") == q.i("status")))
				a.add(0, orderVo(o, false));
		JSONObject r = ok();
		r.put("oGoodsList", a);
		return r;
	}

	static Object orderDetail(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		for (JSONObject o : all("orders", "userId", u.get("userId")))
			if (o.getString("orderId").equals(q.s("orderId")))
				return kv("serviceCode", "0", "oDetail", orderVo(o, true));
		return code("1");
	}

	/** Phone top-up: an order of the face value less half a percent, waiting for payment. */
	static Object directfill(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		String phone = String.valueOf(q.s("phone"));
		int amount = q.i("prodContent");
		if (!phone.matches("1\\d{10}") || amount <= 0)
			return code("2");
		BigDecimal pay = BigDecimal.valueOf(amount).multiply(new BigDecimal("0.995"));
		int id = nextId("orders", "orderId");
		JSONObject o = kv("orderId", id, "orderSn", sn("O", id), "userId", u.getIntValue("userId"), "storeId", 0, "sellerName", "话费充值",
				"status", 11, "addTime", now(), "addrId", 0, "logisticsId", 0, "logisticsFee", "0.00", "lines", new JSONArray(List.of(kv("goodsId", 0,
						"specId", 0, "quantity", 1, "price", ms(pay), "reduce", "0.00", "goodsName", "话费充值 " + amount + "元 " + phone,
						"goodsImageMac", pic("A/recharge.png")))), "goodsAmount", ms(pay), "orderAmount", ms(pay), "phone", phone);
		o.put("paySn", o.getString("orderSn"));
		t("orders").add(o);
		return kv("serviceCode", "0", "orderSn", o.getString("orderSn"), "orderAmount", ms(pay));
	}

	/** The user's unpaid orders under a payment or order number. */
	static List<JSONObject> unpaid(Req q) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		JSONObject u = q.user();
		if (u != null)
			for (JSONObject o : all("orders", "userId", u.get("userId")))
				if (o.getIntValue("status") == 11 && (o.getString("paySn").equals(q.s("orderSn")) || o.getString("orderSn").equals(q.s("orderSn"))))
					l.add(o);
		return l;
	}

	static String amount(List<JSONObject> l) {
		BigDecimal b = BigDecimal.ZERO;
		for (JSONObject o : l)
			b = b.add(m(o.get("orderAmount")));
		return ms(b);
	}

	/** WeChat pay request: the prepay id of the order and its amount. */
	static Object payWx(Req q) {
		List<JSONObject> l = unpaid(q);
		if (l.isEmpty())
			return code("1");
		// WeChat Pay issues the prepay id from its own order API, while here it is just "wx"
		// followed by the order number.
		return kv("serviceCode", "0", "wx", kv("prepayid", "wx" + q.s("orderSn"), "total_fee", amount(l)));
	}

	static Object payAli(Req q) {
		List<JSONObject> l = unpaid(q);
		if (l.isEmpty())
			return code("1");
		// Alipay's app payment needs a signed order string with partner and seller fields, while
		// this one carries only the order number, subject and amount, unsigned.
		return kv("serviceCode", "0", "ali", "out_trade_no=\"" + q.s("orderSn") + "\"&subject=\"商城订单\"&total_fee=\"" + amount(l) + "\"");
	}

	static Object payUnion(Req q) {
		List<JSONObject> l = unpaid(q);
		if (l.isEmpty())
			return code("1");
		// UnionPay issues the transaction number from its own backend, while here it is built from
		// the order number's hash followed by the first order's id.
		return kv("serviceCode", "0", "tn", String.valueOf(Math.abs(q.s("orderSn").hashCode())) + l.get(0).getString("orderId"));
	}
}
