/*
 * Base for FragmentActivity screens: registers itself in AppMapManager for its lifetime and can
 * wire the back view to finish. Unlike WzActivity it keeps no context fields, no dialog and no
 * click interface.
 */
package com.obrevel.shopping.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obrevel.shopping.application.AppMapManager;
import com.obrevel.shopping.main.controller.R;

/**
 * 含 Fragment 界面的基类
 */
public class WzFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppMapManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		AppMapManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/** 标题栏返回按钮：关闭当前界面 */
	protected void initBackView() {
		View back = findViewById(R.id.activity_back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
}
