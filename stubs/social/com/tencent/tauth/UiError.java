// Stand-in for the Tencent QQ SDK's UiError: the error handed to IUiListener.onError.
package com.tencent.tauth;

public class UiError {
}
