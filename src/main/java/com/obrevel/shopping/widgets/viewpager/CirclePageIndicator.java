/*
 * Draws one outlined circle per adapter page and a filled circle at mCurrent + mOffset, so the
 * fill slides between circles while the pager scrolls. setViewPager registers the indicator as the
 * pager's page-change listener, replacing any listener set before. The three callbacks update the
 * position and the scroll state. The size follows the page count at the time of measuring.
 */
package com.obrevel.shopping.widgets.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.obrevel.shopping.main.controller.R;

/**
 * A row of circles, one a page of the ViewPager; the filled one follows the current page.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private ViewPager mViewPager;
	private float mRadius;
	private boolean mCentered;
	private int mCurrent;
	private float mOffset;
	/**
	 * The last state from onPageScrollStateChanged; it starts at 0, which is SCROLL_STATE_IDLE.
	 */
	private int mScrollState;
	private Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The default radius is 3 dp.
		mRadius = 3 * getResources().getDisplayMetrics().density;
		mStroke.setStyle(Paint.Style.STROKE);
		mStroke.setColor(Color.LTGRAY);
		mFill.setColor(getResources().getColor(R.color.red_color));
	}

	public void setCentered(boolean centered) {
		mCentered = centered;
		invalidate();
	}

	public void setRadius(float radius) {
		mRadius = radius;
		requestLayout();
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		mViewPager.setOnPageChangeListener(this);
		mCurrent = view.getCurrentItem();
		requestLayout();
	}

	private int count() {
		// Zero pages when no pager or adapter is attached, which draws nothing.
		return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = count();
		// Circles are 2r wide with gaps of r. For example, 4 pages at r = 6 need 48 + 18 + 1 = 67
		// px plus padding.
		int w = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * mRadius + 1);
		int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = count();
		// Centre-to-centre distance: one diameter plus a gap of one radius.
		float step = 3 * mRadius;
		float left = getPaddingLeft() + mRadius;
		if (mCentered) {
			// Centering ignores the padding. For example, width 200 with 4 pages and step 18 puts
			// the first centre at (200 - 54) / 2 = 73.
			left = (getWidth() - (count - 1) * step) / 2f;
		}
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, cy, mRadius, mStroke);
		}
		if (count > 0) {
			// For example, halfway from page 1 to page 2, offset 0.5 puts the fill 1.5 steps from
			// the first circle.
			canvas.drawCircle(left + (mCurrent + mOffset) * step, cy, mRadius, mFill);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mCurrent = position;
		mOffset = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		// While the pager scrolls, onPageScrolled moves the circle.
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
			mCurrent = position;
			mOffset = 0;
			invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mScrollState = state;
	}
}
