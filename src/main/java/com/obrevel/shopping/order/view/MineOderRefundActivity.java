/*
 * Inflates the refund layout, binds its list view and sets up the back control through
 * initBackView. After setContentView it calls findViewById, setListener and initView, in that
 * order.
 */
package com.obrevel.shopping.order.view;

import android.os.Bundle;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class MineOderRefundActivity extends WzActivity {
	private ListView mine_oder_refund_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_order_refund);
		// Views exist only after setContentView, so binding has to come after it.
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		mine_oder_refund_list = (ListView) findViewById(R.id.mine_oder_refund_list);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {

	}

}
