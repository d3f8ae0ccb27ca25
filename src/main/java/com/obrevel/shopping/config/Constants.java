/*
 * Static values: the screen metrics are mutable fields filled at runtime, and the WeChat and QQ
 * app ids are constants that BaseApplication reads.
 */
package com.obrevel.shopping.config;

/**
 * 全局常量
 */
public class Constants {

	/** 屏幕密度与尺寸，启动界面写入 */
	public static float SCREEN_DENSITY;
	public static int SCREEN_HEIGHT;
	public static int SCREEN_WIDTH;

	/** 微信开放平台 AppID */
	public static final String WX_APP_ID = "wx0000000000000000";
	/** QQ 互联 AppID */
	public static final String QQ_APP_ID = "100000000";
}
