/*
 * Screen opened from the first grid cell of MineDealerActivity. It inflates its layout and runs
 * the WzActivity hooks, but all three hooks are empty here, so no views or listeners are bound.
 */
package com.obrevel.shopping.mine.dealer.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class DataCountActivity extends WzActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_dealer_data_count);
        findViewById();
        setListener();
        initView();
    }

	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void setListener() {
		
	}
}
