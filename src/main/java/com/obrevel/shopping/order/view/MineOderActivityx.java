/*
 * Hosts order tabs in a TabHost and switches between them from a RadioGroup, where each of five
 * radio buttons selects the tab with the matching tag constant. A broadcast with the action
 * CHANGE_TAB_TO_ALL checks the first button, and through the same change listener this shows the
 * TAB_ALL tab. The receiver is registered in onCreate and unregistered in onDestroy, so it listens
 * for the whole lifetime of the activity.
 */
package com.obrevel.shopping.order.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.obrevel.shopping.common.WzTabActivity;
import com.obrevel.shopping.main.controller.R;

public class MineOderActivityx extends WzTabActivity implements
		View.OnClickListener {
	// tag
	public static final String TAB_ALL = "ALL_ACTIVITY";
	public static final String TAB_DAIZHIFU = "DAIZHIFU_ACTIVITY";
	public static final String TAB_DAIFAHUO = "DAIFAHUO_ACTIVITY";
	public static final String TAB_DAISHOUHUO = "DAISHOUHUO_ACTIVITY";
	public static final String TAB_DAIPINGJIA = "DAIPINGJIA_ACTIVITY";
	// action
	public static final String CHANGE_TAB_TO_ALL = "change_tab_to_all";

	private RadioGroup mTabButtonGroup;
	private TabHost mTabHost;
	private TabWidget mTabWidget;
	private int currentTabID = 0;
	private RadioButton mineoder_radio_button1,mineoder_radio_button2,mineoder_radio_button3,mineoder_radio_button4
	,mineoder_radio_button5;
	private String state = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_oder);
		state = getIntent().getStringExtra("state");
		findViewById();
		initView();
		init();
		registerBoradcastReceiver();
		initView();
	}

	private void init() {

	}

	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(CHANGE_TAB_TO_ALL);
		// The receiver is registered on the activity context, which is why onDestroy unregisters
		// it; leaving it registered would leak the activity.
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private void findViewById() {
		mTabButtonGroup = (RadioGroup) findViewById(R.id.mineodermain_radio);
	}

	private void initView() {
		// getTabHost returns the TabHost from the layout set in onCreate, so initView has to run
		// after setContentView.
		mTabHost = getTabHost();
		// 切换选项卡
		mTabButtonGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.mineoder_radio_button1:
							// setCurrentTabByTag looks up a tab by this exact string. If no tab
							// was added under that tag, the current tab stays unchanged.
							mTabHost.setCurrentTabByTag(TAB_ALL);
							break;
						case R.id.mineoder_radio_button2:
							mTabHost.setCurrentTabByTag(TAB_DAIZHIFU);
							break;
						case R.id.mineoder_radio_button3:
							mTabHost.setCurrentTabByTag(TAB_DAIFAHUO);
							break;
						case R.id.mineoder_radio_button4:
							mTabHost.setCurrentTabByTag(TAB_DAISHOUHUO);
							break;
						case R.id.mineoder_radio_button5:
							mTabHost.setCurrentTabByTag(TAB_DAIPINGJIA);
							break;
						}
					}
				});
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checking button 1 fires the OnCheckedChangeListener set in initView, so the actual
			// tab switch happens there. If button 1 is already checked, RadioGroup fires no change
			// and the tab stays as it is.
			if (intent.getAction().equals(CHANGE_TAB_TO_ALL)) {
				mTabButtonGroup.check(R.id.mineoder_radio_button1);
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		switch (arg0.getId()) {

		}
	}

}
