/*
 * Shows the shezhi_xiting_tongzhi layout, opened from the settings page's version row; it runs
 * only the base class's back-view and popup setup and binds no views or listeners.
 */
package com.obrevel.shopping.mine.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class VisioNumTextActivity extends WzActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_xiting_tongzhi);

		//初始化控件
		findViewById();
		//设置监听事件
		setListener();
		//初始化其他
		initView();
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();


	}

	@Override
	protected void setListener() {

	}

}
