/*
 * The current user lives in a static field and is mirrored in SharedPreferences as fastjson JSON
 * under one key. setLoginUser changes only memory and also drops the shared order address.
 * saveLoginuser and clearLoginUser change only the stored copy, so each path must call both sides.
 */
package com.obrevel.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 业务工具：当前登录用户及其本地保存、选中的收货地址、日期换算
 */
public class BusiUtil {

	/** 本地保存登录用户的键 */
	private static final String USER = "user";

	/** 当前登录用户，null 表示未登录 */
	private static LoginUser loginUser;

	/** 订单使用的收货地址 */
	public static WebAddressVo defaultAddress;

	public static LoginUser getLoginUser() {
		return loginUser;
	}

	public static void setLoginUser(LoginUser user) {
		loginUser = user;
		defaultAddress = null; // 选中的收货地址属于上一个用户
	}

	/** 读取本地保存的登录用户，没有则返回 null */
	public static LoginUser readloginUser(SharedPreferences share) {
		String json = share.getString(USER, null);
		return json == null ? null : JSON.parseObject(json, LoginUser.class);
	}

	public static void saveLoginuser(SharedPreferences share, LoginUser user) {
		// commit() writes synchronously on the calling thread. Its boolean result is ignored, so a
		// failed write is not reported.
		share.edit().putString(USER, JSON.toJSONString(user)).commit();
	}

	public static void clearLoginUser(SharedPreferences share) {
		share.edit().remove(USER).commit();
	}

	public static boolean isMobileNO(String mobiles) {
		return CommonTools.isMobileNO(mobiles);
	}

	/** 微信已安装且支持当前接口 */
	public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}

	/** PHP 时间戳（秒）转日期 */
	public static Date php2javaDate(int seconds) {
		// Multiplying by 1000L makes the product long, so large second counts do not overflow int:
		// 1500000000 s becomes 1500000000000 ms.
		return new Date(seconds * 1000L);
	}

	public static String dateToString(Date date, String format) {
		// A new SimpleDateFormat is built on every call, so no formatter state is shared between
		// calls. A null date or an invalid pattern throws.
		return new SimpleDateFormat(format).format(date);
	}
}
