/*
 * The fragment creates a CycleView in onCreateView and forwards every setting to it, so no setter
 * may run before that. CycleView stacks a ViewPager and a dot row in a FrameLayout, serves as its
 * own page listener and Runnable, and keeps the real page in current. Turns are posted with
 * postDelayed and rescheduled after each one; a drag cancels them and the idle state settles the
 * pager and reschedules. setData builds the dots, click listeners and adapter from cycle as it
 * then stands.
 */
package com.obrevel.shopping.index.controller.cycleviewpager.lib;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrevel.shopping.index.controller.entiy.cycleviewpager.ADInfo;

import java.util.List;

/**
 * Image carousel fragment: a pager of images with a row of dots, turning by itself (wheel) and
 * reporting clicks. In cycle mode the views hold the last image first and the first image last
 * (n slides, n+2 views) and the pager jumps across the padding, so it runs without end.
 */
public class CycleViewPager extends Fragment {

	/** 轮播图点击回调 */
	public interface ImageCycleViewListener {
		void onImageClick(ADInfo info, int position, View imageView);
	}

	private CycleView mCycle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mCycle = new CycleView(getActivity());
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
		mCycle.setData(views, list, listener);
	}

	public void setWheel(boolean wheel) {
		mCycle.wheel = wheel;
		// restart drops any queued turn first, so turning wheel off stops the next turn and
		// turning it on waits one full time before the first.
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

	/** The carousel view itself; CycleViewPagerV4 shows it too. */
	static class CycleView extends FrameLayout implements ViewPager.OnPageChangeListener, Runnable {
		boolean cycle;
		boolean wheel;
		int time = 5000;
		// The page the pager rests on, padding pages mapped to the real ones.
		private int current;
		private ViewPager pager;
		private LinearLayout indicator;
		private List<ImageView> views;

		CycleView(Context context) {
			super(context);
			pager = new ViewPager(context);
			pager.setOnPageChangeListener(this);
			addView(pager);
			indicator = new LinearLayout(context);
			indicator.setPadding(dp(8), dp(8), dp(8), dp(8));
			addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		}

		private int dp(int v) {
			// Multiplies by the display density and truncates, e.g. 8 dp at density 1.5 gives 12
			// px and at 2.75 gives 22.
			return (int) (v * getResources().getDisplayMetrics().density);
		}

		void setData(List<ImageView> list, final List<ADInfo> infos, final ImageCycleViewListener listener) {
			views = list;
			indicator.removeAllViews();
			// One dot per ADInfo, not per view: in cycle mode 3 infos with 5 views give 3 dots.
			for (int i = 0; i < infos.size(); i++) {
				View dot = new View(getContext());
				GradientDrawable shape = new GradientDrawable();
				shape.setShape(GradientDrawable.OVAL);
				dot.setBackground(shape);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
				lp.leftMargin = dp(4);
				indicator.addView(dot, lp);
			}
			for (ImageView v : list) {
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// In cycle mode view 1 holds the first slide, so current 1 maps to info 0;
						// without cycle current is the info index itself.
						int index = cycle ? current - 1 : current;
						listener.onImageClick(infos.get(index), index, view);
					}
				});
			}
			pager.setAdapter(new PagerAdapter() {
				@Override
				public int getCount() {
					return views.size();
				}

				@Override
				public boolean isViewFromObject(View view, Object obj) {
					return view == obj;
				}

				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					container.addView(views.get(position));
					return views.get(position);
				}

				@Override
				public void destroyItem(ViewGroup container, int position, Object object) {
					container.removeView((View) object);
				}
			});
			// Starts on the first real slide: view 1 in cycle mode, past the leading padding view,
			// or view 0 otherwise.
			current = cycle ? 1 : 0;
			pager.setCurrentItem(current, false);
			showDot();
		}

		void setIndicatorCenter() {
			((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			indicator.requestLayout();
		}

		private void showDot() {
			int index = cycle ? current - 1 : current;
			for (int i = 0; i < indicator.getChildCount(); i++) {
				((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == index ? 0xFFFFFFFF : 0x80888888);
			}
		}

		/** Puts the pager on current when it was left on a padding page. */
		private void settle() {
			// Needed because onPageSelected moves current off a padding page without moving the
			// pager.
			if (pager.getCurrentItem() != current) {
				pager.setCurrentItem(current, false);
			}
		}

		void restart() {
			removeCallbacks(this);
			if (wheel) {
				postDelayed(this, time);
			}
		}

		/** One turn of the wheel. */
		@Override
		public void run() {
			if (views != null && views.size() > 1) {
				settle();
				// In cycle mode it moves one view forward, onto the trailing padding view after
				// the last slide; otherwise it wraps to 0, e.g. 3 views go 0, 1, 2, 0.
				pager.setCurrentItem(cycle ? current + 1 : (current + 1) % views.size(), true);
			}
			restart();
		}

		@Override
		public void onPageSelected(int position) {
			current = position;
			int max = views.size() - 1;
			// With 5 views (3 slides) max is 4: landing on view 0, the copy of slide 3, sets
			// current to 3, and landing on view 4, the copy of slide 1, sets current to 1; settle
			// moves the pager later.
			if (cycle && position == 0) {
				current = max - 1;
			} else if (cycle && position == max) {
				current = 1;
			}
			showDot();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// A drag cancels the pending turn so the pager does not jump under the finger; idle
			// settles off a padding page and schedules the next turn.
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				removeCallbacks(this);
			} else if (state == ViewPager.SCROLL_STATE_IDLE) {
				settle();
				restart();
			}
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			restart();
		}

		@Override
		protected void onDetachedFromWindow() {
			removeCallbacks(this);
			super.onDetachedFromWindow();
		}
	}
}
