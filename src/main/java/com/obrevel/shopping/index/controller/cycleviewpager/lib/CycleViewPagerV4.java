/*
 * Support-library fragment that builds the same CycleView as CycleViewPager and forwards each
 * setting to it, so both behave alike; every method needs onCreateView to have run first, since
 * mCycle is null until then.
 */
package com.obrevel.shopping.index.controller.cycleviewpager.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrevel.shopping.index.controller.entiy.cycleviewpager.ADInfo;

import java.util.List;

/**
 * The image carousel of CycleViewPager as a support-v4 fragment.
 */
public class CycleViewPagerV4 extends Fragment {

	/** 轮播图点击回调 */
	public interface ImageCycleViewListener extends CycleViewPager.ImageCycleViewListener {
	}

	private CycleViewPager.CycleView mCycle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mCycle = new CycleViewPager.CycleView(getActivity());
		return mCycle;
	}

	/** Call before setData. */
	public void setCycle(boolean cycle) {
		mCycle.cycle = cycle;
	}

	public boolean isCycle() {
		return mCycle.cycle;
	}

	public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
		// A V4 listener is also a CycleViewPager.ImageCycleViewListener, so it goes straight to
		// CycleView.setData.
		mCycle.setData(views, list, listener);
	}

	public void setWheel(boolean wheel) {
		mCycle.wheel = wheel;
		// restart drops any queued turn and reposts one only if wheel is on.
		mCycle.restart();
	}

	/** Time between two turns, in ms. */
	public void setTime(int time) {
		mCycle.time = time;
		mCycle.restart();
	}

	public void setIndicatorCenter() {
		mCycle.setIndicatorCenter();
	}
}
