/*
 * Shows the order layout with only the back control and popup menu that the base class sets up,
 * since findViewById and setListener are empty.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class WeiBusinessOrderActivity extends WzActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibusiness_mine_order);
		findViewById();
		setListener();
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
