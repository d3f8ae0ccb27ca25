/*
 * Static helpers with no shared state. BusiUtil.isMobileNO delegates to isMobileNO here.
 */
package com.obrevel.shopping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.Toast;

/**
 * 常用工具：提示、判空、手机号校验、圆形头像
 */
public class CommonTools {

	public static void showShortToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** 是否为空串 */
	public static boolean isNull(String str) {
		return str == null || str.length() == 0;
	}

	/** 是否为 11 位手机号 */
	public static boolean isMobileNO(String mobiles) {
		// matches() must cover the whole string: a 1, a digit from 3 to 9, then nine digits, 11 in
		// all. A +86 prefix, spaces or a 12 start all fail.
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}

	/** 裁成圆形（取居中的正方形） */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Moves the centred square to the origin. For example, a 200×100 bitmap gives size 100 and
		// an x shift of −50, so the radius-50 circle drawn at (100, 50) exactly fills the output.
		canvas.translate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
		paint.setShader(shader);
		canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f, paint);
		return output;
	}
}
