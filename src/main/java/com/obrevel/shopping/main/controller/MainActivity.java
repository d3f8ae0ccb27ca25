/*
 * Shows a three-page guide in a pager with a flip transition and a dot indicator; the button on
 * the last page opens HomeActivity and finishes this activity. The first two pages are plain views
 * with a background image, and the third is inflated from a layout.
 */
package com.obrevel.shopping.main.controller;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrevel.shopping.application.AppManager;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.widgets.jazzviewpager.JazzyViewPager;
import com.obrevel.shopping.widgets.jazzviewpager.OutlineContainer;
import com.obrevel.shopping.widgets.viewpager.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends WzActivity {
	
	public static final String TAG = MainActivity.class.getSimpleName();
	private JazzyViewPager mViewPager = null;
	private List<View> mPageViews = new ArrayList<View>();
	private CirclePageIndicator mIndicator = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(MainActivity.this);
		setContentView(R.layout.activity_main);
		
		findViewById();
		// initView needs the pager and the indicator found above.
		initView();
	}

	@Override
	protected void findViewById() {
		mViewPager = (JazzyViewPager) findViewById(R.id.main_container);
		mIndicator = (CirclePageIndicator) findViewById(R.id.main_indicator);
	}

	@Override
	protected void initView() {
		View view1 = new View(this);
		view1.setBackgroundResource(R.drawable.guide_page1);
		mPageViews.add(view1);

		View view2 = new View(this);
		view2.setBackgroundResource(R.drawable.guide_page2);
		mPageViews.add(view2);
		
		// Inflated with no parent, so the layout's root params are dropped; the adapter adds it
		// with MATCH_PARENT for width and height.
		View view3 = LayoutInflater.from(mContext).inflate(R.layout.aa, null);
		view3.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(HomeActivity.class);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); // 自定义动画
				// Finishing takes the guide off the back stack, so Back from HomeActivity does not
				// return here.
				finish();
			}
		});
		mPageViews.add(view3);
		
		mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.FlipHorizontal);
		mViewPager.setAdapter(new MainAdapter());
		mIndicator.setCentered(true);
		mIndicator.setRadius(8.0F);
		mIndicator.setViewPager(mViewPager);
		
	}

	@Override
	protected void setListener() {
		
	}

	/**
	 * Pages are created once in mPageViews and reused; the adapter only attaches and detaches
	 * them.
	 */
	private class MainAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mPageViews.get(position), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registers the page with its position so that destroyItem can later find the view by
			// that position.
			mViewPager.setObjectForPosition(mPageViews.get(position), position);
			return mPageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mViewPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return mPageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// If the pager hands back a view that wraps the page in an OutlineContainer, its first
			// child is compared with the stored page object.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
	}

}
