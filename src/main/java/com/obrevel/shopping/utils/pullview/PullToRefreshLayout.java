/*
 * Lays out a head above its first child and shifts both down by pullY. dispatchTouchEvent drives
 * the state machine: INIT while pulling short of refreshDist, RELEASE_TO_REFRESH once past it, and
 * REFRESHING after release. While refreshing, the head stays open at refreshDist and the listener
 * is called. refreshFinish moves to DONE and shows the result; one second later it returns to INIT
 * and closes the head. Moves do not pull during REFRESHING or DONE.
 */
package com.obrevel.shopping.utils.pullview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pull down to refresh. Its one child from the layout is the scrolling content; it adds a head
 * above it. A pull starts when the content is at its top; released past the head's height it calls
 * the listener, and holds the head open until refreshFinish.
 */
public class PullToRefreshLayout extends ViewGroup {

	/**
	 * The only result that refreshFinish shows as success; any other value shows failure.
	 */
	public static final int SUCCEED = 0;

	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;

	/** Callback of a pull; the listener ends it with refreshFinish. */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);
	}

	private OnRefreshListener mListener;
	private int state = INIT;
	// The content's offset: above 0 pulled down.
	private float pullY;
	private float lastY;
	/**
	 * Both the pull distance in px that arms a refresh and the head's height: 60 dp, for example
	 * 180 px at density 3.
	 */
	private int refreshDist;
	private TextView headView;
	/**
	 * Bound to the constructing thread; used for the delayed close in refreshFinish.
	 */
	private Handler handler = new Handler();

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshDist = (int) (60 * getResources().getDisplayMetrics().density);
		headView = new TextView(context);
		headView.setGravity(Gravity.CENTER);
		setState(INIT);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added after inflation so the layout's own child stays at index 0, which the measure,
		// layout and touch code read as the content.
		addView(headView);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	private void setState(int to) {
		state = to;
		headView.setText(to == RELEASE_TO_REFRESH ? "释放立即刷新" : to == REFRESHING ? "正在刷新..." : "下拉刷新");
	}

	private void moveTo(float y) {
		pullY = y;
		// requestLayout makes onLayout place the head and the content at the new offset.
		requestLayout();
	}

	/** Ends a refresh: shows the result, then closes the head. */
	public void refreshFinish(int refreshResult) {
		headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
		// DONE blocks new pulls, and a release leaves the head where it is until the delayed
		// reset.
		state = DONE;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setState(INIT);
				moveTo(0);
			}
		}, 1000);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		View content = getChildAt(0);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Half the finger's way, for a feel of resistance.
			float dy = (ev.getY() - lastY) / 2;
			// Updated on every move, even when no pull happens, so a pull starts from the finger's
			// current position.
			lastY = ev.getY();
			// While refreshing or finishing, moves pass to the content unchanged.
			if (state != INIT && state != RELEASE_TO_REFRESH) {
				break;
			}
			// A pull starts only on a downward move when the content cannot scroll further up.
			// Once pulled, the content follows the finger both ways, clamped at 0. For example, at
			// pullY 100 a finger moving up 60 px gives dy -30 and pullY 70.
			if (pullY > 0 || (pullY == 0 && dy > 0 && !content.canScrollVertically(-1))) {
				moveTo(Math.max(0, pullY + dy));
			}
			if (pullY != 0) {
				// For example, with refreshDist 180, pullY 200 arms RELEASE_TO_REFRESH, and
				// pulling back to 170 disarms it.
				setState(pullY >= refreshDist ? RELEASE_TO_REFRESH : INIT);
				// The content does not scroll while pulled.
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Released while armed, the head is held fully open and the refresh starts. Released
			// short, the content jumps back to 0 without animation.
			if (state == RELEASE_TO_REFRESH) {
				setState(REFRESHING);
				moveTo(refreshDist);
				if (mListener != null) {
					mListener.onRefresh(this);
				}
			} else if (state == INIT) {
				moveTo(0);
			}
			break;
		}
		// Always passes the event on (possibly turned into a cancel) and returns true, so this
		// layout takes the whole gesture.
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the size the parent offers for EXACTLY and AT_MOST specs.
		int w = getDefaultSize(0, widthMeasureSpec);
		int h = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(w, h);
		int ws = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		// The content gets exactly the layout's size; the head gets the full width and a height of
		// refreshDist.
		getChildAt(0).measure(ws, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		headView.measure(ws, MeasureSpec.makeMeasureSpec(refreshDist, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int h = b - t;
		int y = (int) pullY;
		// The head sits just above the content. At pullY 0 it spans -refreshDist to 0, outside the
		// view. The content keeps its full height and is pushed down by pullY.
		headView.layout(0, y - refreshDist, w, y);
		getChildAt(0).layout(0, y, w, y + h);
	}
}
