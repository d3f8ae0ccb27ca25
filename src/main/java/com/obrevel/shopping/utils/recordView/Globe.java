/*
 * Static screen metrics read by RecordView; they stay zero until something sets them.
 */
package com.obrevel.shopping.utils.recordView;

/**
 * Screen values the charts size themselves by; the screen showing the charts fills them in.
 */
public class Globe {

	public static float density;
	public static int fullScreenHeight;
	public static int fullScreenWidth;
}
