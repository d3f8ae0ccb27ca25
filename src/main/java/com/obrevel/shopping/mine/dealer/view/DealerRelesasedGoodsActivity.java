/*
 * Screen that inflates the release-goods layout and runs the WzActivity setup hooks in order.
 * findViewById and setListener are empty, and initView only calls initBackView.
 */
package com.obrevel.shopping.mine.dealer.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class DealerRelesasedGoodsActivity extends WzActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_dealer_release_goods_activity);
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
