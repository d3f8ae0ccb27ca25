/*
 * Adds nothing to WzGridView, so it inherits the expanded measuring unchanged. Only the XML
 * constructor is provided.
 */
package com.obrevel.shopping.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.obrevel.shopping.utils.WzGridView;

/**
 * A GridView that shows all its rows, for use inside a scroll view (the same as WzGridView).
 */
public class CustomGridView extends WzGridView {

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
