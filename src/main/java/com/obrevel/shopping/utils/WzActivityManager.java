/*
 * A lazily created singleton that keeps a list of activities; exit finishes all of them at once
 * and then forgets them.
 */
package com.obrevel.shopping.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置相关界面的登记，修改密码后一并关闭
 */
public class WzActivityManager {

	private static WzActivityManager instance;
	/**
	 * Holds strong references until exit clears them.
	 */
	private List<Activity> activityList = new ArrayList<Activity>();

	public static WzActivityManager getInstance() {
		if (instance == null) {
			instance = new WzActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/** 关闭登记的全部界面 */
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
