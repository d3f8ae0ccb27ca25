// Stand-in for the Tencent QQ SDK's Tencent: the QQ sign-in. No QQ is reachable, so login reports
// a cancel, unless a test has given an identity with setLoginIdentity.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private static String identityOpenId;
	private static String identityToken;

	private String openId;
	private String accessToken;

	/** For tests: the QQ account the next logins answer with (null: logins are cancelled). */
	public static void setLoginIdentity(String openId, String accessToken) {
		identityOpenId = openId;
		identityToken = accessToken;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/** No QQ screen is ever started, so there is no result to hand on. */
	public static void handleResultData(Intent data, IUiListener listener) {
	}

	public boolean isSessionValid() {
		return accessToken != null;
	}

	/** Answers on the main thread, after the caller's own code has run, as the QQ app would. */
	public void login(Activity activity, String scope, final IUiListener listener) {
		final String id = identityOpenId;
		final String token = identityToken;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (id == null) {
					listener.onCancel();
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("ret", 0).put("openid", id)
							.put("access_token", token).put("expires_in", "7200"));
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	public void logout(Context context) {
		openId = null;
		accessToken = null;
	}

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
	}
}
