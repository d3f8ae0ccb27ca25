/*
 * A plain holder that pairs an icon with a title for one popup-menu entry.
 */
package com.obrevel.shopping.utils.popwindow;

import android.graphics.drawable.Drawable;

/**
 * One entry of a popup menu: its icon and title.
 */
public class ActionItem {

	public Drawable mDrawable;
	public CharSequence mTitle;

	public ActionItem(Drawable drawable, CharSequence title) {
		this.mDrawable = drawable;
		this.mTitle = title;
	}
}
