/*
 * Creates center-cropped ImageViews whose bitmaps are loaded by Universal Image Loader. The global
 * ImageLoader must be initialized before this is called.
 */
package com.obrevel.shopping.utils.index.cycleviewpager;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Makes the image views of the carousel.
 */
public class ViewFactory {

	/** An ImageView that loads the image at url through the image loader. */
	public static ImageView getImageView(Context context, String url) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// displayImage returns at once; the image arrives later.
		ImageLoader.getInstance().displayImage(url, imageView);
		return imageView;
	}
}
