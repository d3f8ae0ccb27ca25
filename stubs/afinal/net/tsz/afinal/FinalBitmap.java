// Stand-in for afinal's FinalBitmap: image display handed on to Universal Image Loader.
package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class FinalBitmap {

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void display(View view, String url) {
		ImageLoader.getInstance().displayImage(url, (ImageView) view);
	}
}
