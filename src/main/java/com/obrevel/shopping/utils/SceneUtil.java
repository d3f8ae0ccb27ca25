/*
 * Static view helpers plus an app-exit list. Activities registered with addActivity are finished
 * by exit, which then also asks AppMapManager to kill its activities. The height helpers measure
 * the adapter's items so that a ListView or GridView inside a ScrollView gets a fixed height that
 * shows every item.
 */
package com.obrevel.shopping.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.application.AppMapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面工具：原价划线、列表高度、提示、退出程序
 */
public class SceneUtil {

	/**
	 * Static, so registered activities stay referenced until exit clears the list.
	 */
	private static List<Activity> activityList = new ArrayList<Activity>();

	/** 原价加删除线 */
	public static void ShowOldPrice(TextView textView) {
		// setFlags replaces all of the paint's flags with these two.
		textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	public static void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/** 退出程序：关闭登记的及所有打开中的界面 */
	public static void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
		AppMapManager.getInstance().killAllActivity();
	}

	/** 嵌在滚动视图里的 ListView 按全部子项撑开高度 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) is UNSPECIFIED in both directions, so each row reports its natural
			// height.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers come only between rows. For example, 3 rows of 50 px with 2 px dividers give
		// 150 + 2 * 2 = 154.
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		setListViewHeight(listView);
	}

	/** 嵌在滚动视图里的 GridView 按行撑开高度，spacing 为行间距 */
	public static void setViewHeight2(GridView gridView, int spacing) {
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null) {
			return;
		}
		// Clamped to 1 so that the loop step is never zero or negative.
		int columns = Math.max(gridView.getNumColumns(), 1);
		int height = 0;
		// Measures only the first item of each row. For example, 7 items in 3 columns measure
		// items 0, 3 and 6; with an item height of 100 and spacing 10, that gives 330, because
		// spacing is added after every row, the last one included.
		for (int i = 0; i < adapter.getCount(); i += columns) {
			View item = adapter.getView(i, null, gridView);
			item.measure(0, 0);
			height += item.getMeasuredHeight() + spacing;
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = height;
		gridView.setLayoutParams(params);
	}

	public static void showShortToast(Context context, String message, int duration) {
		// The caller picks the duration, for example Toast.LENGTH_SHORT.
		Toast.makeText(context, message, duration).show();
	}
}
