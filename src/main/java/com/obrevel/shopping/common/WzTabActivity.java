/*
 * Base for TabActivity screens with the same registration, back view, progress dialog, messages
 * and re-login as WzActivity. It reuses WzActivity's static initPopwindow and showProgress. It
 * sets mContext but has no mApplication.
 */
package com.obrevel.shopping.common;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obrevel.shopping.application.AppMapManager;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 含选项卡界面的基类，公共部分同 WzActivity
 */
public class WzTabActivity extends TabActivity implements View.OnClickListener {

	protected Context mContext;
	/** 分享服务 */
	protected UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		AppMapManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Dismissing first means no dialog stays attached to an activity that is being destroyed.
		hideProgress();
		AppMapManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/** 标题栏返回按钮：关闭当前界面 */
	protected void initBackView() {
		View back = findViewById(R.id.activity_back);
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Subclass overrides call super so the back view keeps working.
		if (v.getId() == R.id.activity_back) {
			finish();
		}
	}

	protected void initPopwindow() {
		WzActivity.initPopwindow(this);
	}

	public void showProgress() {
		// The stored dialog is passed back in, so one dialog is reused.
		progressDialog = WzActivity.showProgress(this, progressDialog);
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/** 登录失效，重新登录 */
	public void reLogin() {
		startActivity(new Intent(this, LoginMainActivity.class));
	}
}
