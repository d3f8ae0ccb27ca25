/*
 * Shows the refund detail layout and sets up the back control. Of the three WzActivity setup
 * hooks, only initView does any work here.
 */
package com.obrevel.shopping.order.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class MineOderRefundDetailActivity extends WzActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_order_refund_detail);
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
	}

	@Override
	protected void setListener() {

	}

}
