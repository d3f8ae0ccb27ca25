// Stand-in for the Umeng share SDK's UMSocialService. No share service is reachable: a share
// records what would have been shared (lastShare, and the log) and reports that nothing was shared.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
	/** Status code for "nothing was shared" (a share that went out would be 200). */
	private static final int NOT_SHARED = -1;
	public static String lastShare;

	private String shareContent;
	private UMediaObject shareMedia;

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareMedia(UMediaObject shareMedia) {
		this.shareMedia = shareMedia;
	}

	public void openShare(Activity activity, boolean forceLogin) {
		record(null);
		Toast.makeText(activity, "Sharing is not available", Toast.LENGTH_SHORT).show();
	}

	public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		record(platform);
		listener.onComplete(platform, NOT_SHARED, new SocializeEntity());
	}

	private void record(SHARE_MEDIA platform) {
		lastShare = (platform == null ? "" : platform + " ") + shareContent + " | " + shareMedia;
		Log.i("UMSocialService", "not shared: " + lastShare);
	}
}
