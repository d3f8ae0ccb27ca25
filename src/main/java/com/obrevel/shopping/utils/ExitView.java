/*
 * Builds a two-button log-out popup in code and wraps a PopupWindow, so callers only show and
 * dismiss it. Both buttons share the caller's listener, which tells them apart by view id.
 */
package com.obrevel.shopping.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obrevel.shopping.main.controller.R;

/**
 * The log-out popup: a "log out" button (btn_exit) and a "cancel" button (btn_cancel), both handled
 * by the caller's listener. It holds its PopupWindow rather than extending it, so that
 * showAtLocation has the one (View) form.
 */
public class ExitView {

	private PopupWindow popup;

	public ExitView(Activity context, View.OnClickListener itemsOnClick) {
		LinearLayout menu = new LinearLayout(context);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.addView(button(context, R.id.btn_exit, "退出登录", itemsOnClick));
		menu.addView(button(context, R.id.btn_cancel, "取消", itemsOnClick));
		// The last argument makes the popup focusable, so back presses go to it. It spans the full
		// width and is as tall as the two buttons.
		popup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setOutsideTouchable(true);
		// On older platforms, outside touches dismiss the popup only when a background drawable is
		// set, so this white ColorDrawable is what lets setOutsideTouchable take effect.
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	/**
	 * Each button gets an id from R so the shared listener can switch on getId().
	 */
	private static Button button(Activity context, int id, String text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popup.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		popup.dismiss();
	}
}
