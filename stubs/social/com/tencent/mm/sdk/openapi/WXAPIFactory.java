// Stand-in for the WeChat SDK's WXAPIFactory. No WeChat is installed, unless a test has given a
// sign-in code with setAuthCode: then a sign-in request opens the app's wxapi.WXEntryActivity,
// whose handleIntent call answers with that code, as WeChat would.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	private static final String EXTRA_CODE = "stub_wx_code";
	private static final String EXTRA_STATE = "stub_wx_state";
	private static String authCode;

	/** For tests: the code the next WeChat sign-ins answer with (null: WeChat is not installed). */
	public static void setAuthCode(String code) {
		authCode = code;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return authCode != null;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return authCode != null;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				// Unlike the SDK, only sign-in requests go anywhere here; shares and any other
				// request return false.
				if (authCode == null || !(req instanceof SendAuth.Req)) {
					return false;
				}
				Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(EXTRA_CODE, authCode).putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
				app.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || intent.getStringExtra(EXTRA_CODE) == null) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = BaseResp.ErrCode.ERR_OK;
				resp.code = intent.getStringExtra(EXTRA_CODE);
				resp.state = intent.getStringExtra(EXTRA_STATE);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
