/*
 * Fetches login data with an HTTP GET and maps the JSON reply into a LoginInfo, adding a LoginUser
 * only when the server signals success. Every failure is caught inside, so callers always receive
 * a LoginInfo, possibly with some fields unset.
 */
package com.obrevel.shopping.mine.service;

import android.util.Log;

import com.obrevel.shopping.mine.bean.LoginInfo;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.HttpUtils;

import org.json.JSONObject;

public class LoginInfoUtils {

	public static LoginInfo parseLoginInfo(String paras) {
		LoginInfo info = new LoginInfo();
		try {
			String path = "https://m.shop.example/member/login";
			// The query string is appended only when it is non-empty; for example, paras "a=1"
			// yields the base path plus "?a=1", while null or "" leaves the path bare.
			if (paras != null && paras.length()>0) {
				path += ("?"+paras);
			}
			String result = HttpUtils.sendGetMessage(path, "UTF-8");
			JSONObject jsonObject = new JSONObject(result);
			info.setToken(jsonObject.getString("token"));
			info.setServerCode(jsonObject.getString("serverCode"));
			// Only a serverCode of "1" leads to reading "row"; any other code returns just the
			// token and serverCode.
			if("1".equalsIgnoreCase(info.getServerCode())){
				JSONObject p = jsonObject.getJSONObject("row");
				LoginUser loginUser = new LoginUser();
				loginUser.setUserId(p.getString("userId"));
				loginUser.setUserName(p.getString("userName"));
				loginUser.setEmail(p.getString("email"));
				loginUser.setPassword(p.getString("password"));
				loginUser.setRealName(p.getString("realName"));
				loginUser.setGender(p.getString("gender"));
				loginUser.setBirthday(p.getString("birthday"));
				loginUser.setPhoneTel(p.getString("phoneTel"));
				loginUser.setPhoneMob(p.getString("phoneMob"));
				loginUser.setImQq(p.getString("imQq"));
				loginUser.setImMsn(p.getString("imMsn"));
				loginUser.setImSkype(p.getString("imSkype"));
				loginUser.setImYahoo(p.getString("imYahoo"));
				loginUser.setImAliww(p.getString("imAliww"));
				loginUser.setRegTime(p.getString("regTime"));
				loginUser.setLastIp(p.getString("lastIp"));
				loginUser.setLogins(p.getString("logins"));
				loginUser.setUgrade(p.getString("ugrade"));
				loginUser.setPortrait(p.getString("portrait"));
				loginUser.setOuterId(p.getString("outerId"));
				loginUser.setActivation(p.getString("activation"));
				loginUser.setFeedConfig(p.getString("feedConfig"));
				// Attached last, so a missing key in row throws before this line and leaves
				// loginUser unset.
				info.setLoginUser(loginUser);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("spl", "登录访问网络返回数据失败，错误代码:" + e.getMessage());
		}
		return info;
	}

}
