/*
 * Shows the hotel layout with only the shared back button set up. Clicks are passed on to the
 * WzActivity handler.
 */
package com.obrevel.shopping.hotel.controller;

import android.os.Bundle;
import android.view.View;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class Hotel extends WzActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotel);
		initView();
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The switch has no cases, so every click ends after super.onClick.
		switch(v.getId()){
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

}
