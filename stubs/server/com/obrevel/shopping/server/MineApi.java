package com.obrevel.shopping.server;

// Part of the mall server stand-in (see MallServer).
// Login, registration, SMS codes, third-party binding, the mine page, profile, addresses,
// wallet, coupons, red envelopes, invitations, the shake red packet and articles.

import static com.obrevel.shopping.server.MallServer.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class MineApi {

	static void init() {
		on("/member/login", MineApi::login);
		on("m.shop.example|/member/login", MineApi::loginGet);
		on("/common/getLoginUser", MineApi::getLoginUser);
		on("/wechat/afterlogin4m", MineApi::wechat);
		on("/qq/afterlogin4m", MineApi::qq);
		on("/common/smsSend4m", MineApi::sms);
		on("/common/registe4m", MineApi::register);
		on("/member/loginPwdEdit4m", MineApi::resetPwd);
		on("/member/loginPwdEdit", MineApi::changePwd);
		on("/common/boundUser4m", MineApi::boundUser);
		on("/common/bindReg4m", MineApi::bindReg);
		on("/mine/index", MineApi::mineIndex);
		on("/member/updateUser", MineApi::updateUser);
		on("/member/uUportrait", MineApi::portrait);
		on("/address/findAddress", q -> q.user() == null ? code("9") : kv("serviceCode", "0", "addresses", CartOrderApi.addresses(q.user())));
		on("/address/findZones", MineApi::zones);
		on("/address/savaAddress", MineApi::saveAddress);
		on("/preferen/myWallet", MineApi::wallet);
		on("/preferen/myWalletInfo", MineApi::walletInfo);
		for (String s : new String[] { "unuse", "used", "expires" }) {
			on("/preferen/myCoupons4" + s, q -> tickets(q, "coupons", s));
			on("/preferen/myRed4" + s, q -> tickets(q, "reds", s));
		}
		on("/preferen/index", MineApi::invite);
		on("/preferen/findChance", MineApi::findChance);
		on("/preferen/receive", MineApi::receive);
		on("/artcle", MineApi::article);
		on("/common/articleOne", q -> {
			JSONObject a = find("articles", "articleId", q.i("articleId"));
			return a == null ? null : "<html><body>" + a.getString("content") + "</body></html>";
		});
	}

	static JSONObject byName(String name) {
		for (JSONObject u : all("users", null, null))
			if (name != null && (name.equals(u.getString("userName")) || name.equals(u.getString("phoneMob"))))
				return u;
		return null;
	}

	static JSONObject loggedIn(JSONObject u, String token) {
		return kv("serviceCode", "0", "row", pub(u), "token", token);
	}

	/** userName (or phone) and password: serviceCode "0" with the user and a new token, "2" when they don't match. */
	static Object login(Req q) {
		JSONObject u = byName(q.s("userName"));
		if (u == null || !u.getString("password").equals(q.s("password")))
			return kv("serviceCode", "2", "msg", "用户名或密码错误");
		return loggedIn(u, newToken(u));
	}

	/** The older login by query string: serverCode "1" on success, every row field present. */
	static Object loginGet(Req q) {
		JSONObject u = byName(q.s("userName"));
		if (u == null || !u.getString("password").equals(q.s("password")))
			return kv("serverCode", "0", "token", "");
		JSONObject row = pub(u);
		for (String k : "userId,userName,email,password,realName,gender,birthday,phoneTel,phoneMob,imQq,imMsn,imSkype,imYahoo,imAliww,regTime,lastIp,logins,ugrade,portrait,outerId,activation,feedConfig".split(","))
			row.putIfAbsent(k, "");
		return kv("serverCode", "1", "token", newToken(u), "row", row);
	}

	/** The token's user with the token; no "token" text at all when the token is unknown. */
	static Object getLoginUser(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return kv("serviceCode", "9", "msg", "请重新登录");
		JSONObject r = pub(u);
		r.put("serviceCode", "0");
		r.put("token", q.s("token"));
		return r;
	}

	static JSONObject byOpenId(String openId) {
		for (JSONObject u : all("users", null, null))
			if (u.getJSONArray("openIds") != null && u.getJSONArray("openIds").contains(openId))
				return u;
		return null;
	}

	/** A WeChat code stands for the open id "wx_"+code: a bound user logs in, others get "1" to bind. */
	static Object wechat(Req q) {
		String openId = "wx_" + q.s("code");
		JSONObject u = byOpenId(openId);
		if (u != null)
			return loggedIn(u, newToken(u));
		return kv("serviceCode", "1", "userType", "Wechat", "openUserInfoBean", kv("openid", openId,
				"nickname", "微信用户" + tail(openId), "headimgurl", pic("A/wx_head.png")));
	}

	static Object qq(Req q) {
		String openId = q.s("openID");
		if (openId == null || openId.isEmpty())
			return code("2");
		JSONObject u = byOpenId(openId);
		if (u != null)
			return loggedIn(u, newToken(u));
		return kv("serviceCode", "1", "userType", "qq", "openUserInfoBean", kv("nickname", "QQ用户" + tail(openId),
				"figureurlQq1", pic("A/qq_head.png")));
	}

	static String tail(String s) {
		return s.substring(Math.max(0, s.length() - 4));
	}

	/** Sends a 6-digit code: it is written to the log instead of an SMS. */
	static Object sms(Req q) {
		String phone = String.valueOf(q.s("phone"));
		if (!phone.matches("1\\d{10}"))
			return code("2");
		String c = String.format("%06d", new Random().nextInt(1000000));
		smsCodes.put(phone, c);
		System.out.println("[mall] SMS to " + phone + ": code " + c);
		return ok();
	}

	static boolean codeOk(Req q) {
		return q.s("code") != null && q.s("code").equals(smsCodes.get(q.s("phone")));
	}

	static JSONObject newUser(String name, String phone, String password, String realName) {
		JSONObject u = kv("userId", nextId("users", "userId"), "userName", name, "password", password, "realName", realName, "gender", "0",
				"birthday", "", "phoneMob", phone, "phoneTel", "", "email", "", "imQq", "", "imWechat", "", "feedConfig", "",
				"regTime", String.valueOf(System.currentTimeMillis() / 1000), "ugrade", "1", "portrait", "", "inviterId", 0,
				"balance", "0.00", "frozen", "0.00", "activated", "正常", "point", 0, "commission", "0.00", "chances", 1, "openIds", new JSONArray());
		t("users").add(u);
		smsCodes.remove(phone);
		return u;
	}

	/** Register by phone: code mismatch gives serviceCode "9", a known phone "2". */
	static Object register(Req q) {
		if (!codeOk(q))
			return code("9");
		if (byName(q.s("phone")) != null)
			return code("2");
		JSONObject u = newUser(q.s("phone"), q.s("phone"), q.s("password"), "");
		return loggedIn(u, newToken(u));
	}

	static Object resetPwd(Req q) {
		if (!codeOk(q))
			return code("9");
		JSONObject u = byName(q.s("phone"));
		if (u == null)
			return code("2");
		u.put("password", q.s("password"));
		smsCodes.remove(q.s("phone"));
		return ok();
	}

	/** Change password: serverCode "1" when done. */
	static Object changePwd(Req q) {
		JSONObject u = q.user();
		if (u == null || !u.getString("password").equals(q.s("pwd")))
			return kv("serverCode", "0", "msg", "原密码错误");
		if (q.s("new_pwd") == null || !q.s("new_pwd").equals(q.s("valid_pwd")))
			return kv("serverCode", "2", "msg", "两次密码不一致");
		u.put("password", q.s("new_pwd"));
		return kv("serverCode", "1");
	}

	/** Binds the open id to the user; the app then uses the open id as its token. */
	static void bind(JSONObject u, String openId) {
		if (!u.getJSONArray("openIds").contains(openId))
			u.getJSONArray("openIds").add(openId);
		tokens.put(openId, u);
	}

	static Object boundUser(Req q) {
		JSONObject u = byName(q.s("userName"));
		if (u == null || !u.getString("password").equals(q.s("password")) || q.s("openId") == null)
			return code("2");
		bind(u, q.s("openId"));
		return kv("serviceCode", "0", "vo", pub(u));
	}

	static Object bindReg(Req q) {
		if (!codeOk(q))
			return code("9");
		if (byName(q.s("phone")) != null || q.s("openId") == null)
			return code("2");
		JSONObject u = newUser(q.s("phone"), q.s("phone"), q.s("password"), q.s("nickname"));
		bind(u, q.s("openId"));
		return kv("serviceCode", "0", "row", pub(u));
	}

	/** Mine page (m.mall.example): the user's store and counts. On m.shop.example: the dealer figures. */
	static Object mineIndex(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		if (q.host.equals("m.shop.example"))
			return OtherApi.dealerIndex(u);
		JSONObject r = ok();
		r.put("storeVo", GoodsApi.storeVo(find("stores", "storeId", u.get("storeId"))));
		r.put("fpNum", String.valueOf(all("history", "userId", u.get("userId")).size()));
		int g = 0, s = 0;
		for (JSONObject c : all("collects", "userId", u.get("userId")))
			if (c.getString("itemType").equals("goods"))
				g++;
			else
				s++;
		r.put("cgoodsNum", String.valueOf(g));
		r.put("cstoreNum", String.valueOf(s));
		return r;
	}

	static final List<String> PROFILE = List.of("realName", "gender", "birthday", "phoneMob", "imWechat", "imQq", "feedConfig");

	static Object updateUser(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		int n = 0;
		for (String k : PROFILE)
			if (q.s(k) != null) {
				u.put(k, q.s(k));
				n++;
			}
		return n == 0 ? code("8") : ok();
	}

	/** Avatar upload: the image is kept and served under its new path. */
	static Object portrait(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		byte[] f = q.files.get("upfile");
		if (f == null || f.length == 0)
			return code("8");
		String path = "A/portrait_" + u.getString("userId") + "_" + System.currentTimeMillis() + ".jpg";
		uploads.put("/" + path, f);
		u.put("portrait", path);
		return kv("serviceCode", "0", "url", path);
	}

	static Object zones(Req q) {
		JSONArray a = new JSONArray();
		for (JSONObject r : all("regions", "parentId", q.i("pId")))
			a.add(r);
		return kv("serviceCode", "0", "addresses", a);
	}

	/** addrId 0 adds an address, another id changes that one; isDefault "1" makes it the only default. */
	static Object saveAddress(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONObject a = null;
		for (JSONObject o : all("addresses", "userId", u.get("userId")))
			if (q.i("addrId") != 0 && o.getIntValue("addrId") == q.i("addrId"))
				a = o;
		if (q.i("addrId") != 0 && a == null)
			return code("8");
		if (a == null) {
			if (q.s("consignee") == null || q.s("address") == null || q.s("regionId") == null)
				return code("8");
			t("addresses").add(a = kv("addrId", nextId("addresses", "addrId"), "userId", u.getIntValue("userId"), "phoneTel", ""));
		}
		for (String k : new String[] { "consignee", "phoneMob", "address", "regionName", "regionId" })
			if (q.s(k) != null)
				a.put(k, q.s(k));
		boolean first = all("addresses", "userId", u.get("userId")).size() == 1;
		if (q.i("isDefault") == 1 || first)
			for (JSONObject o : all("addresses", "userId", u.get("userId")))
				o.put("isDefault", o == a ? 1 : 0);
		else
			a.put("isDefault", 0);
		return ok();
	}

	static int count(JSONObject u, String table, String state) {
		return stateOf(u, table, state).size();
	}

	/** Coupons or red envelopes of the user in a state: unuse, used or expires. */
	static List<JSONObject> stateOf(JSONObject u, String table, String state) {
		List<JSONObject> l = all(table, "userId", u.get("userId"));
		l.removeIf(c -> !state.equals(c.getBooleanValue("spent") ? "used" : c.getString("endTime").compareTo(today()) < 0 ? "expires" : "unuse"));
		return l;
	}

	static Object tickets(Req q, String table, String state) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		return kv("serviceCode", "0", table, stateOf(u, table, state));
	}

	static Object wallet(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		return kv("serviceCode", "0", "balance", u.getString("balance"), "couponsnum", count(u, "coupons", "unuse"),
				"rednum", count(u, "reds", "unuse"), "point", u.getIntValue("point"));
	}

	static Object walletInfo(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		return kv("serviceCode", "0", "balance", u.getString("balance"), "frozen", u.getString("frozen"), "activated", u.getString("activated"));
	}

	/** Users the user invited, with the commission earned from their orders. */
	static Object invite(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONArray list = new JSONArray();
		int stores = 0;
		for (JSONObject f : all("users", "inviterId", u.get("userId"))) {
			list.add(kv("userId", f.getIntValue("userId"), "userName", f.getString("userName"),
					"createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(f.getLongValue("regTime") * 1000))));
			if (f.get("storeId") != null)
				stores++;
		}
		BigDecimal money = BigDecimal.ZERO;
		for (JSONObject c : all("commissions", "userId", u.get("userId")))
			money = money.add(m(c.get("commission")));
		return kv("serviceCode", "0", "money", ms(money), "storeDist", stores, "distNumber", list.size(), "distList", list);
	}

	/** Shake chances left and the red packets still in the pool. */
	static Object findChance(Req q) {
		JSONObject u = q.user();
		if (u == null)
			return code("9");
		JSONArray a = new JSONArray();
		for (JSONObject p : all("redPool", null, null))
			if (p.getIntValue("num") > 0)
				a.add(kv("id", p.getIntValue("id"), "faceValue", p.getString("faceValue"), "redenvelopeName", p.getString("redenvelopeName")));
		return kv("serviceCode", "0", "member", String.valueOf(u.getIntValue("chances")), "cList", a);
	}

	/** Claims a packet from the pool: one chance used, a platform red envelope added. */
	static Object receive(Req q) {
		JSONObject u = q.user();
		JSONObject p = find("redPool", "id", q.i("id"));
		if (u == null)
			return code("9");
		if (p == null || p.getIntValue("num") <= 0 || u.getIntValue("chances") <= 0)
			return code("1");
		p.put("num", p.getIntValue("num") - 1);
		u.put("chances", u.getIntValue("chances") - 1);
		t("reds").add(kv("rid", nextId("reds", "rid"), "id", 100 + p.getIntValue("id"), "userId", u.getIntValue("userId"), "storeId", 0, "used", 1,
				"redenvelopeName", p.getString("redenvelopeName"), "faceValue", p.getString("faceValue"),
				"endTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000)), "spent", false));
		return ok();
	}

	static Object article(Req q) {
		JSONObject a = find("articles", "articleId", q.i("aid"));
		return a == null ? code("1") : kv("serviceCode", "0", "article", a);
	}
}
