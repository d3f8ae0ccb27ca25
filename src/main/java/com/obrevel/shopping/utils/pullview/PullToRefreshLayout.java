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
 * Pull down to refresh, pull up to load more. Its one child from the layout is the scrolling
 * content; it adds a head above it and a foot below it. A pull starts when the content is at its
 * top (or bottom); released past the head's height it calls the listener, and holds the head (or
 * foot) open until refreshFinish (or loadmoreFinish).
 */
public class PullToRefreshLayout extends ViewGroup {

	public static final int SUCCEED = 0;
	public static final int FAIL = 1;

	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_TO_LOAD = 3;
	private static final int LOADING = 4;
	private static final int DONE = 5;

	/** Callbacks of a pull; the listener ends each with refreshFinish or loadmoreFinish. */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	private OnRefreshListener mListener;
	private int state = INIT;
	// The content's offset: above 0 pulled down, below 0 pulled up.
	private float pullY;
	private float lastY;
	private int refreshDist;
	private TextView headView;
	private TextView footView;
	private Handler handler = new Handler();

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshDist = (int) (60 * getResources().getDisplayMetrics().density);
		headView = new TextView(context);
		footView = new TextView(context);
		headView.setGravity(Gravity.CENTER);
		footView.setGravity(Gravity.CENTER);
		setState(INIT);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(headView);
		addView(footView);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	private void setState(int to) {
		state = to;
		headView.setText(to == RELEASE_TO_REFRESH ? "释放立即刷新" : to == REFRESHING ? "正在刷新..." : "下拉刷新");
		footView.setText(to == RELEASE_TO_LOAD ? "释放立即加载" : to == LOADING ? "正在加载..." : "上拉加载更多");
	}

	private void moveTo(float y) {
		pullY = y;
		requestLayout();
	}

	/** Ends a refresh: shows the result, then closes the head. */
	public void refreshFinish(int refreshResult) {
		headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
		finish();
	}

	/** Ends a load: shows the result, then closes the foot. */
	public void loadmoreFinish(int refreshResult) {
		footView.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
		finish();
	}

	private void finish() {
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
			lastY = ev.getY();
			if (state != INIT && state != RELEASE_TO_REFRESH && state != RELEASE_TO_LOAD) {
				break;
			}
			if (pullY > 0 || (pullY == 0 && dy > 0 && !content.canScrollVertically(-1))) {
				moveTo(Math.max(0, pullY + dy));
			} else if (pullY < 0 || (pullY == 0 && dy < 0 && !content.canScrollVertically(1))) {
				moveTo(Math.min(0, pullY + dy));
			}
			if (pullY != 0) {
				setState(pullY >= refreshDist ? RELEASE_TO_REFRESH : pullY <= -refreshDist ? RELEASE_TO_LOAD : INIT);
				// The content does not scroll while pulled.
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == RELEASE_TO_REFRESH) {
				setState(REFRESHING);
				moveTo(refreshDist);
				if (mListener != null) {
					mListener.onRefresh(this);
				}
			} else if (state == RELEASE_TO_LOAD) {
				setState(LOADING);
				moveTo(-refreshDist);
				if (mListener != null) {
					mListener.onLoadMore(this);
				}
			} else if (state == INIT) {
				moveTo(0);
			}
			break;
		}
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getDefaultSize(0, widthMeasureSpec);
		int h = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(w, h);
		int ws = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		getChildAt(0).measure(ws, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		headView.measure(ws, MeasureSpec.makeMeasureSpec(refreshDist, MeasureSpec.EXACTLY));
		footView.measure(ws, MeasureSpec.makeMeasureSpec(refreshDist, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int h = b - t;
		int y = (int) pullY;
		headView.layout(0, y - refreshDist, w, y);
		getChildAt(0).layout(0, y, w, y + h);
		footView.layout(0, y + h, w, y + h + refreshDist);
	}
}
