/*
 * Returning false from onInterceptTouchEvent sends every event of a gesture to the touched child.
 * The view still handles events that no child consumes through its own onTouchEvent.
 */
package com.obrevel.shopping.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView moved by its owner (smoothScrollTo / scrollBy from a child's touch listener): it
 * does not take a drag away from its children, so the child sees the gesture to its end.
 */
public class AbScrollView extends ScrollView {

	public AbScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
}
