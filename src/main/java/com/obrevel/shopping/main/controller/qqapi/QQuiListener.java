/*
 * Turns QQ login UI callbacks into messages on MyCallbackView.loginHandler whose arg1 holds a
 * QQ_LOGIN_* code. On success, doComplete stores the returned open id and access token on
 * BaseApplication.mTencent before the message is sent.
 */
package com.obrevel.shopping.main.controller.qqapi;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.obrevel.shopping.application.BaseApplication;
import com.obrevel.shopping.common.MyCallbackView;

import org.json.JSONObject;

public class QQuiListener implements IUiListener{

	/**
	 * Shared by onComplete and doComplete, so doComplete can change the code of the message about
	 * to be sent.
	 */
	Message msg = null;
	
	@Override
	public void onCancel() {
		msg = MyCallbackView.loginHandler.obtainMessage();
		msg.arg1 = MyCallbackView.QQ_LOGIN_CANCEL;
		msg.sendToTarget();
	}

	@Override
	public void onComplete(Object object) {
		msg = MyCallbackView.loginHandler.obtainMessage();
		msg.arg1 = MyCallbackView.QQ_LOGIN_SUCCESS;
		// Must run after obtainMessage and before sendToTarget, because doComplete may overwrite
		// arg1 on msg.
		doComplete(object);
		msg.sendToTarget();
	}

	@Override
	public void onError(UiError arg0) {
		msg = MyCallbackView.loginHandler.obtainMessage();
		msg.arg1 = MyCallbackView.QQ_LOGIN_DENIED;
		msg.sendToTarget();
	}
	
    protected void doComplete(Object value) {
    	System.out.println("有数据返回..");
        if (value == null) {
            return;
        }
        try {
            JSONObject jo = (JSONObject) value;

            int ret = jo.getInt("ret");

            // A nonzero ret turns the pending message into denied. A null value or a parse
            // exception returns with arg1 still set to success.
            if (ret == 0) {
            	String openID = jo.getString("openid");
            	String accessToken = jo.getString("access_token");
            	String expires = jo.getString("expires_in");
                BaseApplication.mTencent.setOpenId(openID);
                BaseApplication.mTencent.setAccessToken(accessToken, expires);
            } else {
                msg.arg1 = MyCallbackView.QQ_LOGIN_DENIED;
            }

        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

}
