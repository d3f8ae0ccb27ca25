/*
 * Lazily created singleton that keeps added activities in a Stack, in the order addActivity
 * receives them.
 */
package com.obrevel.shopping.application;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序 Activity 栈
 */
public class AppManager {

	private static AppManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	/**
	 * The first call creates the instance and later calls return the same one.
	 */
	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/** 添加 Activity 到栈 */
	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}
}
