/*
 * A plain FrameLayout subclass that adds only a code constructor; it has no behaviour beyond its
 * type.
 */
package com.obrevel.shopping.widgets.jazzviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A page wrapper of JazzyViewPager, with the page as its only child. MainActivity only tests for
 * the type; JazzyViewPager does not wrap its pages.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
