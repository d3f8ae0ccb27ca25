/*
 * Static screen that only inflates its layout and sets up the back view and popup window inherited
 * from WzActivity. It has no views to bind and no listeners. InviteRedActivity opens it from its
 * rules row.
 */
package com.obrevel.shopping.mine.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class InviteRedTextActivity extends WzActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_invite_friends_shouming_txt);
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
