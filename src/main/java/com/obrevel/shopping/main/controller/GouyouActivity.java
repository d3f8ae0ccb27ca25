/*
 * Switches between two fragments inside mes_frame from a two-button radio group, using a
 * FragmentStatePagerAdapter only to create, cache and attach the fragments. shownFrag holds the
 * visible fragment, so a switch hides it and shows the new one. onStart checks the first button to
 * load the first page.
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
import com.obrevel.shopping.gouyou.view.GouYouMessageActivity;
import com.obrevel.shopping.gouyou.view.WodegouyouMessage;

public class GouyouActivity extends WzFragmentActivity {
	@ViewInject(R.id.radGrp_gouyouselect)
	private RadioGroup radGrp_gouyouselect;
	
	@ViewInject(R.id.mes_frame)
	private FrameLayout mes_frame;
	
	private static final  int FRAG_COUNT= 2;
	private Fragment shownFrag;

	/**
	 * Built when the field is initialized; getItem runs only on a position's first
	 * instantiateItem, and later calls reuse the cached fragment.
	 */
	FragmentStatePagerAdapter fragAdapter = new FragmentStatePagerAdapter(
			getSupportFragmentManager()) {

		@Override
		public int getCount() {
			return FRAG_COUNT;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment frag = null;
		
			switch (position) {
			case 0:
				frag = new GouYouMessageActivity();
				break;
			case 1:
				frag = new WodegouyouMessage();
				break;
			default:
				break;
			}// end switch

			return frag;
		}// end getItem

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gouyou);
		// Runs after setContentView so that the injected views exist and onCheckedChanged is bound
		// to radGrp_gouyouselect.
		ViewUtils.inject(this);
		initBackView();//初始化返回按钮
	}
	
	@OnRadioGroupCheckedChange(R.id.radGrp_gouyouselect)
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index = -1;
		switch (checkedId) {
		case R.id.mess:
			index = 0;
			break;
		case R.id.wodegouyou:
			index = 1;
			break;

		default:
			break;
		}
		// Checking R.id.wodegouyou gives index 1 and creates WodegouyouMessage once; switching
		// back to R.id.mess reuses the fragment at index 0.
		Fragment frag = (Fragment) fragAdapter.instantiateItem(mes_frame,
				index);
		fragAdapter.setPrimaryItem(mes_frame, 0, frag);
		fragAdapter.finishUpdate(mes_frame);
		// The adapter only adds pages, so the page shown before is hidden and the chosen one shown.
		if (shownFrag != null && shownFrag != frag) {
			getSupportFragmentManager().beginTransaction().hide(shownFrag).show(frag).commit();
		}
		shownFrag = frag;
	}

	@Override
	protected void onStart() {
		super.onStart();
		radGrp_gouyouselect.check(R.id.mess);
	}

}
