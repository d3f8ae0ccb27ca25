/*
 * Adds a clear icon to the right drawable slot of an EditText while the field has focus and holds
 * text, and empties the field when a tap is released over that icon. Focus changes and text
 * changes both work out whether the icon shows. The touch handler finds the icon by checking that
 * the right slot is non-null and that the tap's x lies inside the right padding area.
 */
package com.obrevel.shopping.allclassify.controller;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon on its right, shown while it has focus and text; a tap on the
 * icon empties it.
 */
public class ClearEditText extends EditText {

	/**
	 * Given bounds right after loading because setCompoundDrawables draws a drawable at its own
	 * bounds, and an unsized drawable would not appear.
	 */
	private Drawable mClearDrawable;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] d = getCompoundDrawables();
		// Keeps the left, top and bottom drawables and replaces only the right one, at index 2.
		setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The icon's column lies between the total right padding, which includes the drawable, and
		// the plain right padding. For example, width 600, total padding 80 and padding 10 give an
		// x range of 520 to 590. The event still goes on to super.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && getText().length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Also called while the EditText is built, before the icon is loaded: it stays hidden then.
		setClearIconVisible(hasFocus() && text.length() > 0);
	}
}
