/*
 * Shows one of three fragments in a FrameLayout, chosen by a radio group. A
 * FragmentStatePagerAdapter is used without a ViewPager only to create, cache and attach the
 * fragments. shownFrag tracks the visible fragment, so a switch hides it and shows the new one.
 * onStart checks the first button, which loads the first page.
 */
package com.obrevel.shopping.main.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.obrevel.shopping.common.WzFragmentActivity;
import com.obrevel.shopping.find.view.FgShoucangActivity;
import com.obrevel.shopping.find.view.FgTuijianActivity;
import com.obrevel.shopping.find.view.FgWangpuActivity;

public class FindActivity extends WzFragmentActivity {

	@ViewInject(R.id.radGrp_findselect)
	private RadioGroup radGrp_findselect;
	
	@ViewInject(R.id.flayout_findcontent)
	private FrameLayout flayout_findcontent;
	
	private static final int FRAG_COUNT = 3;
	private Fragment shownFrag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_activity);
		// Must follow setContentView, because inject looks up the annotated views and binds
		// onCheckedChanged to the radio group.
		ViewUtils.inject(this);
		initBackView();//初始化返回按钮
	}
	
	/**
	 * getItem runs only the first time a position is instantiated; after that the adapter keeps
	 * the fragment and returns the same instance.
	 */
	FragmentStatePagerAdapter fragAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {		
		@Override
		public int getCount() {
			return FRAG_COUNT;
		}
		@Override
		public Fragment getItem(int position) {
			Fragment frag = null;		
			switch (position) {
			case 0:
				frag = new FgWangpuActivity();//关注网点
				break;
			case 1:
				frag = new FgTuijianActivity();//发现
				break;
			case 2:
				frag = new FgShoucangActivity();//我的收藏
				break;
			default:
				break;
			}		
			return frag;
		}
	};
	
	@OnRadioGroupCheckedChange(R.id.radGrp_findselect)
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index = -1;
		switch (checkedId) {
		case R.id.wangpu:
			index = 0;
			break;
		case R.id.tuijian:
			index = 1;
			break;
		case R.id.shoucang:
			index = 2;
			break;
		default:
			break;
		}		
		// Checking R.id.tuijian gives index 1, so FgTuijianActivity is created on the first tap
		// and the same instance comes back on later taps; the identity check below depends on
		// that.
		Fragment frag = (Fragment) fragAdapter.instantiateItem(flayout_findcontent, index);
		fragAdapter.setPrimaryItem(flayout_findcontent, 0, frag);
		fragAdapter.finishUpdate(flayout_findcontent);
		// The adapter only adds pages, so the page shown before is hidden and the chosen one shown.
		if (shownFrag != null && shownFrag != frag) {
			getSupportFragmentManager().beginTransaction().hide(shownFrag).show(frag).commit();
		}
		shownFrag = frag;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// On the first start this selects the first page; RadioGroup calls the checked-change
		// listener only when the selection actually changes.
		radGrp_findselect.check(R.id.wangpu);
	}
	
}
