/*
 * Ticket result screen: sets the tickets_list layout and the back view; it looks up no views and
 * sets no listeners.
 */
package com.obrevel.shopping.tickets.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class TicketsListActivity extends WzActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the base hooks run.
		setContentView(R.layout.tickets_list);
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
