package com.obrevel.shopping.server;

// Part of the mall server stand-in (see MallServer).
// Favourites and history, dealer figures, micro-business (commission, withdrawal, team,
// statistics, QR codes), messages and stores.

import static com.obrevel.shopping.server.MallServer.*;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

class OtherApi {

	/** The smallest amount one withdrawal may take. */
	static final BigDecimal MIN_WITHDRAW = new BigDecimal("10.00");

	static void init() {
		on("/mine/collectList", OtherApi::collects);
		on("/mine/historyList", OtherApi::history);
		on("/preferen/myDistHome", OtherApi::distHome);
		on("/preferen/myCommission", OtherApi::commission);
		on("/preferen/myWithdrawn", OtherApi::withdrawn);
		on("/preferen/myWdCode", OtherApi::wdCode);
		on("/preferen/appWithdrawn", OtherApi::withdraw);
		on("/preferen/myDistData", OtherApi::distData);
		on("/member/myQrSpread", q -> q.user() == null ? code("9") : kv("serviceCode", "0", "url", "Q/spread_" + q.user().getString("userId") + ".png"));
		on("/member/myQrcode", q -> q.user() == null ? code("9") : kv("serviceCode", "0", "url", "Q/card_" + q.user().getString("userId") + ".png"));
		on("/mine/distRelation", OtherApi::team);
		on("/message/msglist", OtherApi::messages);
		on("/message/detail", OtherApi::message);
		on("/store/slist", q -> {
			JSONArray a = new JSONArray();
			for (JSONObject s : all("stores", null, null))
				a.add(GoodsApi.storeVo(s));
			return kv("serviceCode", "0", "storeList", a);
		});
		on("/store/sdetail", OtherApi::storeDetail);
		on("/store/sdesc", q -> {
			JSONObject s = find("stores", "storeId", q.i("storeId"));
			return s == null ? code("1") : kv("serviceCode", "0", "storeVo", GoodsApi.storeVo(s));
		});
	}

	static Object collects(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONArray a = new JSONArray();
		for (JSONObject c : all("collects", "userId", u.get("userId")))
			if (c.getString("itemType").equals(q.s("itemType"))) {
				JSONObject o = kv("itemType", c.getString("itemType"), "itemId", c.getIntValue("itemId"), "addTime", c.getString("addTime"));
				if (c.getString("itemType").equals("goods"))
					o.put("goods", GoodsApi.goodsVo(GoodsApi.goods(c.getIntValue("itemId"))));
				else
					o.put("store", GoodsApi.storeVo(find("stores", "storeId", c.get("itemId"))));
				a.add(o);
			}
		return kv("serviceCode", "0", "collectList", a);
	}

	/** Goods the user looked at, newest first. */
	static Object history(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONArray a = new JSONArray();
		for (JSONObject h : all("history", "userId", u.get("userId"))) {
			JSONObject g = GoodsApi.goods(h.getIntValue("goodsId"));
			a.add(0, kv("itemId", g.getIntValue("goodsId"), "itemName", g.getString("goodsName"), "itemImg", pic(GoodsApi.img(g)), "addTime", h.getString("addTime")));
		}
		return kv("serviceCode", "0", "historyList", a);
	}

	/** Dealer figures of the user's store: its orders, the dealt ones and their amount, and the visitors of its goods. */
	static Object dealerIndex(JSONObject u) {
		JSONObject st = find("stores", "storeId", u.get("storeId"));
		if (st == null)
			return code("1");
		int sid = st.getIntValue("storeId"), orders = 0, deals = 0;
		BigDecimal dealMoney = BigDecimal.ZERO;
		Set<Integer> goodsIds = new HashSet<Integer>(), visitors = new HashSet<Integer>();
		for (JSONObject g : all("goods", "storeId", sid))
			goodsIds.add(g.getIntValue("goodsId"));
		for (JSONObject o : all("orders", "storeId", sid)) {
			orders++;
			if (o.getIntValue("status") >= 20) {
				deals++;
				dealMoney = dealMoney.add(m(o.get("orderAmount")));
			}
		}
		for (JSONObject h : all("history", null, null))
			if (goodsIds.contains(h.getIntValue("goodsId")))
				visitors.add(h.getIntValue("userId"));
		JSONObject r = ok();
		r.put("storeVo", kv("ordernum", orders, "dealnum", deals, "dealMoney", ms(dealMoney)));
		r.put("flows", kv("visitorsnum", visitors.size()));
		return r;
	}

	static BigDecimal sum(List<JSONObject> l, String key) {
		BigDecimal b = BigDecimal.ZERO;
		for (JSONObject o : l)
			b = b.add(m(o.get(key)));
		return b;
	}

	static Object distHome(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONObject st = find("stores", "storeId", u.get("storeId"));
		return kv("serviceCode", "0", "balance", ms(m(u.get("commission"))), "oamount", ms(sum(all("commissions", "userId", u.get("userId")), "amount")),
				"point", String.valueOf(u.getIntValue("point")), "endTime", st == null ? "" : st.getString("endTime"),
				"sgrade", st == null ? "" : st.getString("sgrade"), "store_name", st == null ? "" : st.getString("storeName"));
	}

	static Object commission(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONArray a = new JSONArray();
		for (JSONObject c : all("commissions", "userId", u.get("userId"))) {
			JSONObject b = find("users", "userId", c.get("buyerId"));
			JSONObject o = new JSONObject(true);
			o.putAll(c);
			o.put("buyerName", b == null ? "" : b.getString("userName"));
			a.add(0, o);
		}
		return kv("serviceCode", "0", "commission", a);
	}

	static Object withdrawn(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		return kv("serviceCode", "0", "withdraw", ms(m(u.get("commission"))), "baseBalance", ms(MIN_WITHDRAW));
	}

	/** A new 4-digit withdrawal code (written to the log); as an image for GET. */
	static Object wdCode(Req q) throws Exception {
		JSONObject u = q.user();
		if (u == null)
			return q.method.equals("GET") ? png() : code("9");
		String c = String.format("%04d", new Random().nextInt(10000));
		wdCodes.put(u.getString("userId"), c);
		System.out.println("[mall] withdrawal code for " + u.getString("userName") + ": " + c);
		return q.method.equals("GET") ? codePng(c) : ok();
	}

	/**
	 * Q/card_<id>.png: a QR code of the user's own link; Q/spread_<id>.png: of the invite link the
	 * invite screen shares. Any other picture: the placeholder.
	 */
	static byte[] qrPng(String path) throws Exception {
		Matcher m = Pattern.compile("/Q/(card|spread)_(\\w+)\\.png").matcher(path);
		if (!m.matches())
			return png();
		String link = m.group(1).equals("card") ? "http://m.shop.example/member/card?userId=" : "http://m.shop.example/share/share?userId=";
		BitMatrix b = new QRCodeWriter().encode(link + m.group(2), BarcodeFormat.QR_CODE, 200, 200);
		BufferedImage img = new BufferedImage(b.getWidth(), b.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < b.getHeight(); y++)
			for (int x = 0; x < b.getWidth(); x++)
				img.setRGB(x, y, b.get(x, y) ? 0 : 0xffffff);
		return png(img);
	}

	/** The digits drawn as seven-segment figures, dark on white (no fonts needed). */
	static byte[] codePng(String c) throws Exception {
		int[] digits = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };
		// segments a to g: x, y, width, height in a 16 x 28 cell
		int[][] seg = { { 2, 0, 12, 3 }, { 13, 2, 3, 12 }, { 13, 14, 3, 12 }, { 2, 25, 12, 3 }, { 0, 14, 3, 12 }, { 0, 2, 3, 12 }, { 2, 12, 12, 3 } };
		BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 40; y++)
			for (int x = 0; x < 100; x++)
				img.setRGB(x, y, 0xffffff);
		for (int i = 0; i < c.length(); i++)
			for (int s = 0; s < 7; s++)
				if ((digits[c.charAt(i) - '0'] >> s & 1) != 0)
					for (int y = 0; y < seg[s][3]; y++)
						for (int x = 0; x < seg[s][2]; x++)
							img.setRGB(10 + i * 22 + seg[s][0] + x, 6 + seg[s][1] + y, 0x333333);
		return png(img);
	}

	/** Withdraws commission: the code must match and the amount lie between the minimum and the commission. */
	static Object withdraw(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		if (q.s("code") == null || !q.s("code").equals(wdCodes.get(u.getString("userId"))))
			return kv("serviceCode", "1", "msg", "验证码错误");
		BigDecimal amount;
		try {
			amount = new BigDecimal(q.s("withdrawn").trim());
		} catch (Exception e) {
			return kv("serviceCode", "2", "msg", "金额错误");
		}
		if (amount.compareTo(MIN_WITHDRAW) < 0 || amount.compareTo(m(u.get("commission"))) > 0)
			return kv("serviceCode", "2", "msg", "金额错误");
		u.put("commission", ms(m(u.get("commission")).subtract(amount)));
		t("withdrawals").add(kv("userId", u.getIntValue("userId"), "amount", ms(amount), "addTime", now()));
		wdCodes.remove(u.getString("userId"));
		return ok();
	}

	/** Users invited at a level (1 = invited by the user, 2 = by those, ...). */
	static List<JSONObject> level(JSONObject u, int n) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		l.add(u);
		for (int i = 0; i < n; i++) {
			List<JSONObject> next = new ArrayList<JSONObject>();
			for (JSONObject x : l)
				next.addAll(all("users", "inviterId", x.get("userId")));
			l = next;
		}
		return l;
	}

	/** Per day: level-one team size by then, sales and commission of that day. */
	static Object distData(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		Map<String, List<JSONObject>> days = new TreeMap<String, List<JSONObject>>();
		for (JSONObject c : all("commissions", "userId", u.get("userId"))) {
			String d = c.getString("addTime").substring(0, 10);
			if ((q.s("startTime") == null || q.s("startTime").isEmpty() || d.compareTo(q.s("startTime")) >= 0)
					&& (q.s("endTime") == null || q.s("endTime").isEmpty() || d.compareTo(q.s("endTime")) <= 0))
				days.computeIfAbsent(d, k -> new ArrayList<JSONObject>()).add(c);
		}
		JSONArray a = new JSONArray();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) {
			int team = 0;
			for (JSONObject x : level(u, 1))
				team += f.format(new Date(x.getLongValue("regTime") * 1000)).compareTo(e.getKey()) <= 0 ? 1 : 0;
			a.add(kv("addTime", e.getKey(), "dist1", team, "sales", ms(sum(e.getValue(), "amount")),
					"commissions", sum(e.getValue(), "commission").setScale(2, RoundingMode.HALF_UP)));
		}
		return kv("serviceCode", "0", "distData", a);
	}

	static Object team(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		int n = "twoDist".equals(q.s("dist")) ? 2 : "threeDist".equals(q.s("dist")) ? 3 : 1;
		JSONArray a = new JSONArray();
		for (JSONObject x : level(u, n))
			a.add(kv("userId", x.getIntValue("userId"), "userName", x.getString("userName"), "phoneMob", x.getString("phoneMob"),
					"qq", x.containsKey("qq") ? x.getString("qq") : x.getString("imQq"),
					"weixin", x.containsKey("weixin") ? x.getString("weixin") : x.getString("imWechat")));
		return kv("serviceCode", "0", "distRelations", a);
	}

	/** The user's messages and those for everyone, newest first. */
	static Object messages(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONArray a = new JSONArray();
		for (JSONObject msg : all("messages", null, null))
			if (msg.getIntValue("userId") == 0 || msg.getIntValue("userId") == u.getIntValue("userId"))
				a.add(0, msg);
		return kv("serviceCode", "0", "messages", a);
	}

	static Object message(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONObject msg = find("messages", "msgId", q.i("msgId"));
		if (msg == null || (msg.getIntValue("userId") != 0 && msg.getIntValue("userId") != u.getIntValue("userId")))
			return code("1");
		msg.put("readFlag", 1);
		return kv("serviceCode", "0", "message", msg);
	}

	static Object storeDetail(Req q) {
		JSONObject s = find("stores", "storeId", q.i("storeId"));
		if (s == null)
			return code("1");
		JSONArray a = new JSONArray();
		for (JSONObject g : all("goods", "storeId", s.get("storeId")))
			a.add(GoodsApi.esGoods(g));
		return kv("serviceCode", "0", "storeVo", GoodsApi.storeVo(s), "goodsList", a);
	}
}
