/*
 * Receives WeChat SDK callbacks: each incoming intent goes to BaseApplication.wxapi.handleIntent
 * with this activity as handler, which calls onReq or onResp. onResp turns the result code into a
 * WEIXIN_LOGIN_* message on MyCallbackView.loginHandler, attaching the auth code on success. The
 * activity always finishes afterwards.
 */
package com.obrevel.shopping.main.controller.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.obrevel.shopping.application.BaseApplication;
import com.obrevel.shopping.common.MyCallbackView;
import com.obrevel.shopping.common.WzActivity;

public class WXEntryActivity extends WzActivity implements IWXAPIEventHandler {
	
	private Context context = this;
	
	private void handleIntent(Intent paramIntent) {
		BaseApplication.wxapi.handleIntent(paramIntent, this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() matching the intent being handled.
		setIntent(intent);
		handleIntent(intent);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		finish();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Message msg = null;
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:// 发送被拒
			msg = MyCallbackView.loginHandler.obtainMessage();
			msg.arg1 = MyCallbackView.WEIXIN_LOGIN_DENIED;
			msg.sendToTarget();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:// 发送取消
			if(MyCallbackView.loginHandler != null){
				msg = MyCallbackView.loginHandler.obtainMessage();
				msg.arg1 = MyCallbackView.WEIXIN_LOGIN_CANCEL;
				msg.sendToTarget();
			}
			break;
		case BaseResp.ErrCode.ERR_OK:// 发送成功
			// Response type 2 only shows a toast. Any other type is cast to SendAuth.Resp, and its
			// code becomes msg.obj for the login handler.
			if (2 == baseResp.getType()) {
				Toast.makeText(context, "分享成功" , Toast.LENGTH_LONG).show();
			} else {
				String code = ((SendAuth.Resp)baseResp).code;
				msg = MyCallbackView.loginHandler.obtainMessage();
				msg.arg1 = MyCallbackView.WEIXIN_LOGIN_SUCCESS;
				msg.obj = code;
				msg.sendToTarget();
			}
			break;
		}
		// Codes not matched above send no message but still close the activity.
		finish();
	}

	/**
	 * WzActivity requires these hooks; this activity has no views, so they stay empty.
	 */
	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void setListener() {
		
	}

}
