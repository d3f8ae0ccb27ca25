package com.obrevel.shopping.index.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

/**
 * 扫描二维码. The camera is a device this build stands in for: the preview decodes nothing yet,
 * so leaving with back returns RESULT_CANCELED to IndexActivity1201.
 */
public class ShaomiaoActiivty extends WzActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaomiao_activity);
		initView();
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
		setResult(RESULT_OK, resultIntent);
		finish();
	}
}
