/*
 * Registry of live activities keyed by class name, kept in a LinkedHashMap whose order shows which
 * was registered last. The base activities add themselves in onCreate and remove themselves in
 * onDestroy. The kill methods finish activities and drop their entries.
 */
package com.obrevel.shopping.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 按类名登记打开中的界面（公共基类在创建时登记、销毁时注销），
 * 可按类名取出或关闭，或关闭最后打开的界面
 */
public class AppMapManager {

	private static AppMapManager instance;
	private LinkedHashMap<String, Activity> activityMap = new LinkedHashMap<String, Activity>();

	public static AppMapManager getInstance() {
		if (instance == null) {
			instance = new AppMapManager();
		}
		return instance;
	}

	/** 登记界面，同类的新界面放到最后 */
	public void addActivity(Activity activity) {
		String name = activity.getClass().getName();
		// Removing first moves a re-registered class to the end, because LinkedHashMap.put on an
		// existing key keeps the key's old position.
		activityMap.remove(name);
		activityMap.put(name, activity);
	}

	/** 界面销毁时注销（仅当登记的就是它） */
	public void removeActivity(Activity activity) {
		String name = activity.getClass().getName();
		// Identity check: when a newer instance of the same class has registered, the older
		// instance's onDestroy leaves the newer entry in place.
		if (activityMap.get(name) == activity) {
			activityMap.remove(name);
		}
	}

	public Activity getActivity(String className) {
		return activityMap.get(className);
	}

	/** 关闭指定类名的界面 */
	public void killActivity(String className) {
		Activity activity = activityMap.remove(className);
		if (activity != null) {
			activity.finish();
		}
	}

	/** 关闭最后打开的界面 */
	public void killTopActivity() {
		// The keys are copied into a list so the last one, the most recent registration, can be
		// reached by index.
		List<String> names = new ArrayList<String>(activityMap.keySet());
		if (!names.isEmpty()) {
			killActivity(names.get(names.size() - 1));
		}
	}

	/** 关闭全部登记的界面 */
	public void killAllActivity() {
		// The map is cleared after the loop, so when each finished activity later runs onDestroy,
		// removeActivity finds no entry.
		for (Activity activity : activityMap.values()) {
			activity.finish();
		}
		activityMap.clear();
	}
}
