package com.obrevel.shopping.camera;

// Stand-in for the device's camera, which this build does not have. What it sees is a picture a
// test gave it, or the QR code of a text a test held up to it (drawn with zxing); otherwise nothing.

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class CameraStandIn {

	private static Bitmap picture;

	/** For tests: the picture the camera sees from now on (null: nothing). */
	public static void setPicture(Bitmap bitmap) {
		picture = bitmap;
	}

	/** For tests: the camera sees the QR code of this text. */
	public static void setCode(String text) throws WriterException {
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		int[] px = new int[m.getWidth() * m.getHeight()];
		for (int y = 0; y < m.getHeight(); y++) {
			for (int x = 0; x < m.getWidth(); x++) {
				px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		picture = Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
	}

	/** The frame the camera sees now, or null. */
	public static Bitmap takePicture() {
		return picture;
	}
}
