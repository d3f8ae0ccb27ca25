/*
 * Ticket order screen: shows the tickets_list_item_detail_lsit_order layout and sets up the back
 * view through initView; its view lookup and listener hooks are empty.
 */
package com.obrevel.shopping.tickets.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class TicketsOrderActivity extends WzActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tickets_list_item_detail_lsit_order);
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
