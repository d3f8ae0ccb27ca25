/*
 * An ImageView that sets a draw filter on the canvas before drawing, adding anti-aliasing and
 * bitmap filtering to whatever the base class paints. Images are cropped to fill the view.
 */
package com.obrevel.shopping.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.widget.ImageView;

/**
 * A card image of the found deck, drawn with anti-aliasing and bitmap filtering so it stays smooth
 * while the deck rotates and scales it. (An ImageView: the image loader fills it.)
 */
public class AntiAliasTextView extends ImageView {

	/**
	 * Clears no flags (0) and adds these two, so the paint's existing flags are kept.
	 */
	private PaintFlagsDrawFilter mFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public AntiAliasTextView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.setDrawFilter(mFilter);
		super.onDraw(canvas);
	}
}
