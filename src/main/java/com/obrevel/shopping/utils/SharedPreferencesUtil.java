/*
 * Reads boolean settings from the private preferences file named by NAME and returns defValue when
 * the key is absent.
 */
package com.obrevel.shopping.utils;

import android.content.Context;

/**
 * 应用配置的读取
 */
public class SharedPreferencesUtil {

	/** 配置文件名 */
	public static final String NAME = "config";

	public static Boolean getBoolean(Context context, String key, boolean defValue) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
	}
}
