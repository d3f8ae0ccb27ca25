/*
 * Application subclass that, when the process starts, sets up the image loader with its default
 * configuration and creates the WeChat and QQ API handles kept in static fields. It also reads and
 * writes a first-launch flag in shared preferences and creates one FinalDb on first request.
 */
package com.obrevel.shopping.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obrevel.shopping.config.Constants;
import com.obrevel.shopping.utils.SharedPreferencesUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import net.tsz.afinal.FinalDb;

/**
 * 应用入口：初始化图片加载、微信与 QQ 接口，保存首次启动标志，提供本地数据库
 */
public class BaseApplication extends Application {

	/** 首次启动标志的键 */
	private static final String FIRST = "first";

	/** 微信接口 */
	public static IWXAPI wxapi;
	/** QQ 接口 */
	public static Tencent mTencent;

	private FinalDb fd;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// The handle is created and then registered with the same app id.
		wxapi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
		wxapi.registerApp(Constants.WX_APP_ID);
		mTencent = Tencent.createInstance(Constants.QQ_APP_ID, this);
	}

	/** 是否首次启动 */
	public boolean GetFirstLogin() {
		// Defaults to true, so an install with no stored value counts as the first launch.
		return SharedPreferencesUtil.getBoolean(this, FIRST, true).booleanValue();
	}

	public void SetFirstLogin(boolean first) {
		// Writes under the FIRST key in the file named SharedPreferencesUtil.NAME; commit() writes
		// synchronously and reports success.
		getSharedPreferences(SharedPreferencesUtil.NAME, MODE_PRIVATE).edit().putBoolean(FIRST, first).commit();
	}

	/** 本地数据库（搜索历史等） */
	public FinalDb getFd() {
		// Created on the first call and reused afterwards.
		if (fd == null) {
			fd = FinalDb.create(this);
		}
		return fd;
	}
}
