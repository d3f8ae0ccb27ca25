/*
 * Shows the launch screen, stores the screen density and size in Constants, then checks
 * connectivity. When online, it shows a toast for mobile data or Wi-Fi and schedules a switch
 * three seconds later: to MainActivity on the first launch, or to HomeActivity otherwise,
 * finishing itself afterwards. When offline, it shows a retry view whose tap repeats the check.
 */
package com.obrevel.shopping.main.controller;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.application.AppManager;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.config.Constants;
import com.obrevel.shopping.utils.NetworkUtils;

/**
 * 应用程序启动界面
 */
public class SplashActivity extends WzActivity {
	public static final String TAG = SplashActivity.class.getSimpleName();
	/** 闪屏等待时间 **/
	private static final long SPLASH_DELAY_MILLIS = 3 * 1000;
	private RelativeLayout net_no_ok, net_ok_view;
	private TextView net_state;
	/**
	 * Created along with the activity on the main thread, so posted runnables run there and may
	 * start activities.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_loadding);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stored before any view work so that later screens can read them from Constants.
		Constants.SCREEN_DENSITY = dm.density;
		Constants.SCREEN_HEIGHT = dm.heightPixels;
		Constants.SCREEN_WIDTH = dm.widthPixels;
		findViewById();
		isNetworkAvailable();
	}

	@Override
	protected void findViewById() {
		net_state = (TextView) findViewById(R.id.net_state);
		net_ok_view = (RelativeLayout) findViewById(R.id.net_ok_view);
		net_no_ok = (RelativeLayout) findViewById(R.id.net_no_ok);
	}

	private void isNetworkAvailable() {
		if (NetworkUtils.isNetworkAvailable(SplashActivity.this.getApplicationContext())) {
			net_ok_view.setVisibility(View.VISIBLE);
			net_no_ok.setVisibility(View.GONE);
			initView();
			if (NetworkUtils.is3G(getApplicationContext())) {
				Toast.makeText(getApplicationContext(), "你正在使用数据流量浏览", Toast.LENGTH_SHORT).show();
			} else if (NetworkUtils.isWifi(getApplicationContext())) {
				Toast.makeText(getApplicationContext(), "你正在使用WIFi，请放心使用", Toast.LENGTH_SHORT).show();
			}
		} else {
			net_ok_view.setVisibility(View.GONE);
			net_no_ok.setVisibility(View.VISIBLE);
			// 点击刷新加载数据
			net_state.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Still offline: the toast is shown, and the call below only sets this
					// listener again.
					if (!NetworkUtils.isNetworkAvailable(SplashActivity.this.getApplicationContext())) {
						Toast.makeText(SplashActivity.this.getApplicationContext(), "你的网络还没有连接哦...", Toast.LENGTH_SHORT).show();
					}
					isNetworkAvailable();
				}
			});
		}
	}

	@Override
	protected void initView() {
		// The Thread object serves only as a Runnable: the handler calls run on the main thread,
		// and no new thread is started.
		handler.postDelayed(new Thread() {
			@Override
			public void run() {
				super.run();
				// The first-launch flag is cleared before leaving, so later checks of it lead to
				// HomeActivity.
				if (mApplication.GetFirstLogin()) {
					mApplication.SetFirstLogin(false);
					openActivity(MainActivity.class);
				} else {
					openActivity(HomeActivity.class);
				}
				// Must follow openActivity so the slide animation applies to this transition.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				finish();
			}
		}, SPLASH_DELAY_MILLIS);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void onDestroy() {
		// Left during the delay (back): the next screen is not opened
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
