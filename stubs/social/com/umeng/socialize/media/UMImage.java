// Stand-in for the Umeng share SDK's UMImage: an image URL to share, with the page it links to.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends UMediaObject {
	private final String imageUrl;
	private String targetUrl;

	public UMImage(Context context, String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	@Override
	public String toString() {
		return "image " + imageUrl + " -> " + targetUrl;
	}
}
