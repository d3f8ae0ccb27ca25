/*
 * Gives index tab fragments shared helpers; initEx must be called first, since the progress, toast
 * and login helpers all use mActivity, which is null until then.
 */
package com.obrevel.shopping.index.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;

/**
 * 首页各分页 Fragment 的基类：加载进度、提示、重新登录
 */
public class BaseIndexFragment extends Fragment {

	/** 所在界面，initEx 设置 */
	protected Activity mActivity;

	private ProgressDialog progressDialog;

	protected void initEx(Activity activity) {
		this.mActivity = activity;
	}

	public void showProgress() {
		// Keeps the dialog WzActivity.showProgress returns, so hideProgress and onDestroyView can
		// dismiss it.
		progressDialog = WzActivity.showProgress(mActivity, progressDialog);
	}

	public void hideProgress() {
		// Dismisses only a showing dialog, so a second call, or one before showProgress, does
		// nothing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showMessage(String message) {
		Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
	}

	/** 登录失效，重新登录 */
	public void reLogin() {
		startActivity(new Intent(mActivity, LoginMainActivity.class));
	}

	/** 按键默认不处理 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onDestroyView() {
		// Dismisses the dialog before the view is torn down, so it does not outlive the fragment's
		// view.
		hideProgress();
		super.onDestroyView();
	}
}
