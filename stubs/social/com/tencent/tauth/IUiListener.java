// Stand-in for the Tencent QQ SDK's IUiListener: the result of a QQ login.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
