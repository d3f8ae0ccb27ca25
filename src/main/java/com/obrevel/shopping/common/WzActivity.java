/*
 * Base class for plain activities. onCreate sets mContext and mApplication and registers the
 * activity in AppMapManager; onDestroy dismisses the dialog and unregisters it. Subclasses supply
 * findViewById, initView and setListener and call them from their own onCreate. onClick handles
 * the back view, so subclass overrides call super. The static initPopwindow and showProgress are
 * shared with WzTabActivity.
 */
package com.obrevel.shopping.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.application.AppMapManager;
import com.obrevel.shopping.application.BaseApplication;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.message.view.MessageListActivity;
import com.obrevel.shopping.utils.popwindow.ActionItem;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 界面基类：返回按钮、标题栏更多菜单、加载进度、提示、界面跳转、分享服务
 */
public abstract class WzActivity extends Activity implements View.OnClickListener {

	protected Context mContext;
	protected BaseApplication mApplication;
	/** 分享服务 */
	protected UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	/** 上次按返回键的时间 */
	protected long exitTime = 0;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mApplication = (BaseApplication) getApplication();
		AppMapManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Dismissing first means no dialog stays attached to an activity that is being destroyed.
		hideProgress();
		AppMapManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	protected abstract void findViewById();

	protected abstract void initView();

	protected abstract void setListener();

	/** 标题栏返回按钮：关闭当前界面 */
	protected void initBackView() {
		// The null check lets layouts without a back view call this without failing.
		View back = findViewById(R.id.activity_back);
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.activity_back) {
			finish();
		}
	}

	protected void initPopwindow() {
		initPopwindow(this);
	}

	/** 标题栏右上角的更多菜单：首页、消息 */
	static void initPopwindow(final Activity activity) {
		final View more = activity.findViewById(R.id.activity_more);
		if (more == null) {
			return;
		}
		// Only each item's mTitle is used; the first argument is null.
		final ActionItem[] items = { new ActionItem(null, "首页"), new ActionItem(null, "消息") };
		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		final PopupWindow pop = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		for (int i = 0; i < items.length; i++) {
			// Copied into a final local so the anonymous listener can read this row's index.
			final int position = i;
			TextView item = new TextView(activity);
			item.setText(items[i].mTitle);
			item.setPadding(40, 20, 40, 20);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pop.dismiss();
					if (position == 0) {
						// 回到主界面的首页
						HomeActivity home = (HomeActivity) AppMapManager.getInstance().getActivity(HomeActivity.class.getName());
						// When no HomeActivity is registered, only the intent below runs.
						if (home != null) {
							home.callIndex();
						}
						// CLEAR_TOP finishes the activities above an existing HomeActivity, and
						// SINGLE_TOP hands the intent to that instance instead of creating a new
						// one.
						activity.startActivity(new Intent(activity, HomeActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
					} else {
						activity.startActivity(new Intent(activity, MessageListActivity.class));
					}
				}
			});
			menu.addView(item);
		}
		// The popup is built once here and shown on each tap, anchored below the more view.
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.showAsDropDown(more);
			}
		});
	}

	protected void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	protected void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		// With a null bundle the intent carries no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/** 两秒内连按两次返回键回到主界面 */
	protected void exitgotoindex() {
		// The first press, or a press more than 2000 ms after the last recorded one, shows the
		// toast and records the time. A press within 2000 ms opens HomeActivity. For example,
		// presses at 0 and 1500 ms open the home screen, while presses at 0 and 2500 ms show the
		// toast twice.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次返回首页", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			startActivity(new Intent(getApplicationContext(), HomeActivity.class));
		}
	}

	public void showProgress() {
		progressDialog = showProgress(this, progressDialog);
	}

	/** 显示加载框，已显示则沿用；选项卡内的界面用所在的选项卡界面显示 */
	public static ProgressDialog showProgress(Activity activity, ProgressDialog dialog) {
		if (dialog == null) {
			// An activity inside a TabActivity has the tab host as its parent, and the dialog is
			// then created on that parent.
			dialog = new ProgressDialog(activity.getParent() != null ? activity.getParent() : activity);
			dialog.setMessage("加载中...");
		}
		// An existing dialog is reused, and nothing is shown while the activity is finishing.
		if (!dialog.isShowing() && !activity.isFinishing()) {
			dialog.show();
		}
		// Returned so the caller stores it and passes it back next time, which keeps one dialog
		// per activity.
		return dialog;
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
