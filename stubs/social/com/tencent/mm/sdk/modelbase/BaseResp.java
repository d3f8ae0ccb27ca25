// Stand-in for the WeChat SDK's BaseResp: WeChat's answer, handed to IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	/**
	 * This stub has fewer codes than the SDK, which also defines ERR_COMM, ERR_SENT_FAILED and
	 * ERR_UNSUPPORT.
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	/** What was asked: 1 a sign-in, 2 a share. */
	public abstract int getType();
}
