/*
 * A ViewPager with a selectable transition. The adapter registers each position's object, and
 * findViewFromObject maps it back to a child through isViewFromObject. In FlipHorizontal mode,
 * each scroll step translates the left and right pages so they stay put and rotates them about Y;
 * the base class then handles the scroll.
 */
package com.obrevel.shopping.widgets.jazzviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager that animates the two pages in view with a transition effect while it scrolls.
 * The adapter registers each page with setObjectForPosition so the pager can find it.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard, FlipHorizontal
	}

	private TransitionEffect mEffect = TransitionEffect.Standard;
	/**
	 * Keyed by position; a new registration for the same position replaces the old one.
	 */
	private HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/** The child view that shows the page registered for position, or null. */
	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		if (obj == null) {
			return null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (getAdapter().isViewFromObject(v, obj)) {
				return v;
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		if (mEffect == TransitionEffect.FlipHorizontal) {
			// Both pages stay in place and turn about their vertical axis: the left one away, the
			// right one in; each is hidden while it shows its back.
			flip(findViewFromObject(position), 180f * offset, offsetPixels);
			// The translation cancels each page's scroll offset. For example, with width 1000,
			// margin 0 and offsetPixels 300, the left page moves +300 and turns 54 degrees, while
			// the right page moves -700 and turns -126 degrees, so it is hidden. At offset 0.6 the
			// right page turns -72 and shows.
			flip(findViewFromObject(position + 1), -180f * (1 - offset), offsetPixels - getWidth() - getPageMargin());
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	private void flip(View v, float rotation, float translation) {
		if (v == null) {
			return;
		}
		v.setVisibility(Math.abs(rotation) > 90f ? View.INVISIBLE : View.VISIBLE);
		// The pivot is at the centre, so the page turns about its vertical middle line.
		v.setPivotX(v.getWidth() * 0.5f);
		v.setPivotY(v.getHeight() * 0.5f);
		v.setTranslationX(translation);
		v.setRotationY(rotation);
	}
}
