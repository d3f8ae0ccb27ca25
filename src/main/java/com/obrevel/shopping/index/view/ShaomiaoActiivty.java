/*
 * Screen that, on every resume, takes a picture from CameraStandIn.takePicture, decodes a QR code
 * from it with zxing and, on success, finishes with RESULT_OK through handleDecode.
 */
package com.obrevel.shopping.index.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obrevel.shopping.camera.CameraStandIn;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

/**
 * 扫描二维码. The camera is a device: its stand-in hands this screen a picture, and zxing reads the
 * QR code in it. Without a code the screen stays; leaving with back returns RESULT_CANCELED.
 */
public class ShaomiaoActiivty extends WzActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaomiao_activity);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to the screen tries a new picture; a null picture
		// skips decoding.
		Bitmap frame = CameraStandIn.takePicture();
		String result = frame == null ? null : decode(frame);
		if (result != null) {
			handleDecode(result, frame);
		}
	}

	/** The text of the QR code in the picture, or null when none is found. */
	private static String decode(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// getPixels fills one ARGB int per pixel, row by row with stride w, the layout
		// RGBLuminanceSource reads.
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		try {
			// HybridBinarizer turns the luminance into black and white before QRCodeReader looks
			// for a code; getText returns its content.
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
		} catch (ReaderException e) {
			// Every ReaderException, whether no code was found or it failed to read, becomes null,
			// so onResume just leaves the screen open.
			return null;
		}
	}

	@Override
	protected void findViewById() {
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {
	}

	/**
	 * Takes a decoded code: its text goes back as "result" and its image as "bitmap", the keys
	 * IndexActivity1201.onActivityResult reads.
	 */
	public void handleDecode(String result, Bitmap barcode) {
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		bundle.putParcelable("bitmap", barcode);
		resultIntent.putExtras(bundle);
		// The result must be set before finish so the calling screen receives it.
		setResult(RESULT_OK, resultIntent);
		finish();
	}
}
