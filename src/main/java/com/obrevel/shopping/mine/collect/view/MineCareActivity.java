/*
 * Tabbed container for saved items: one tab, tagged TAB_SHOPPING, hosts CareStoreActivty for
 * stores, and the other, tagged TAB_DIANPU, hosts CollectActivity for goods. The "flag" intent
 * extra picks which radio button starts checked, and the radio group switches tabs by tag once its
 * listener is set at the end of initView.
 */
package com.obrevel.shopping.mine.collect.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.obrevel.shopping.common.WzTabActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.presenter.CollectPresenter;

public class MineCareActivity extends WzTabActivity {

	public static final String TAB_SHOPPING = "SHOPPING_ACTIVITY";
	public static final String TAB_DIANPU = "DIANPU_ACTIVITY";

	/** TabHost Component Tabs **/
	private TabHost mTabHost;
	/** RadioButtonGroup Component */
	private RadioGroup mTabButtonGroup;

	private CollectPresenter presenter;

	private String flag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_care_activty);

		findViewById();
		initView();
		initBackView();
		initPopwindow();
	}

	private void findViewById() {
		mTabButtonGroup = (RadioGroup) findViewById(R.id.care_radio_button_group);
	}

	private void initView() {
		//得到TabHost 以及其对应的内容	
		mTabHost = getTabHost();

		// getStringExtra returns null when the extra is absent; null or empty falls back to
		// "shopping".
		flag = getIntent().getStringExtra("flag");
		if (flag == null || flag.equals("")) {
			flag = "shopping";
			mTabButtonGroup.check(R.id.home_tab_careshopping);
		}

		// These check calls run before the listener is attached, so they only mark a button
		// without switching tabs; a flag other than "store" or "shopping" checks nothing here.
		if (flag.equals("store")) {
			Intent i_store = new Intent(this, CareStoreActivty.class);
			mTabHost.addTab(mTabHost.newTabSpec(TAB_SHOPPING).setIndicator(TAB_SHOPPING).setContent(i_store));
			mTabButtonGroup.check(R.id.home_tab_carestore);
		} else if (flag.equals("shopping")) {
			Intent i_goods = new Intent(this, CollectActivity.class);
			mTabHost.addTab(mTabHost.newTabSpec(TAB_DIANPU).setIndicator(TAB_DIANPU).setContent(i_goods));
			mTabButtonGroup.check(R.id.home_tab_careshopping);
		}

		Intent i_store = new Intent(this, CareStoreActivty.class);
		Intent i_goods = new Intent(this, CollectActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec(TAB_SHOPPING).setIndicator(TAB_SHOPPING).setContent(i_store));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_DIANPU).setIndicator(TAB_DIANPU).setContent(i_goods));

		//给Tab按钮设置一个单选组监听器 	
		mTabButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The store button shows the TAB_SHOPPING tab and the goods button the TAB_DIANPU
				// tab; other ids are ignored.
				switch (checkedId) {
				case R.id.home_tab_carestore:
					mTabHost.setCurrentTabByTag(TAB_SHOPPING);
					break;
				case R.id.home_tab_careshopping:
					mTabHost.setCurrentTabByTag(TAB_DIANPU);
					break;
				}
			}
		});
	}
}
