/*
 * Countdown button. onClickEx stores an end time in a static map keyed by view id and starts a
 * Handler loop. The loop relabels the button once a second until time runs out, then restores the
 * text and color and enables the button again. Because the map is static, a recreated screen that
 * calls onCreate resumes the countdown; onDestroy only stops the loop.
 */
package com.obrevel.shopping.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取验证码的倒计时按钮：onClickEx 开始倒计时，期间不可点击；
 * 结束时间按控件 id 保存，界面重建后（onCreate）继续计时
 */
public class PreTimeButton extends Button implements Runnable {

	/** 各按钮倒计时的结束时间 */
	private static Map<Integer, Long> endTimes = new HashMap<Integer, Long>();

	private String textAfter;
	private String textBefore;
	private int colorAfter;
	private int colorBefore;
	/**
	 * Defaults to 60 seconds.
	 */
	private long lenght = 60 * 1000;
	private long endTime;
	private Handler handler = new Handler();

	public PreTimeButton(Context context) {
		super(context);
	}

	public PreTimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 恢复未结束的倒计时 */
	public void onCreate(Bundle bundle) {
		Long end = endTimes.get(getId());
		// elapsedRealtime counts from boot and ignores wall-clock changes, so a changed system
		// time cannot shorten or stretch the countdown.
		if (end != null && end > SystemClock.elapsedRealtime()) {
			start(end);
		}
	}

	/** 停止计时，结束时间仍保留 */
	public void onDestroy() {
		handler.removeCallbacks(this);
	}

	/** 开始倒计时 */
	public void onClickEx(View v) {
		long end = SystemClock.elapsedRealtime() + lenght;
		endTimes.put(getId(), end);
		start(end);
	}

	private void start(long end) {
		endTime = end;
		setEnabled(false);
		// Removing pending runs before posting keeps a single loop even when start is called
		// twice.
		handler.removeCallbacks(this);
		handler.post(this);
	}

	@Override
	public void run() {
		long left = endTime - SystemClock.elapsedRealtime();
		if (left > 0) {
			// Rounds up: 1500 ms left shows 2 and 1 ms left shows 1, so 0 never shows while the
			// button is disabled.
			setText((left + 999) / 1000 + textAfter);
			setTextColor(colorAfter);
			handler.postDelayed(this, 1000);
		} else {
			// The entry is dropped so a later onCreate does not restart a finished countdown.
			endTimes.remove(getId());
			setText(textBefore);
			setTextColor(colorBefore);
			setEnabled(true);
		}
	}

	/**
	 * The setters return this so they can be chained.
	 */
	public PreTimeButton setTextAfter(String textAfter) {
		this.textAfter = textAfter;
		return this;
	}

	public PreTimeButton setTextBefore(String textBefore) {
		this.textBefore = textBefore;
		return this;
	}

	public PreTimeButton setTextColorAfter(int color) {
		this.colorAfter = color;
		return this;
	}

	public PreTimeButton setTextColorBefore(int color) {
		this.colorBefore = color;
		return this;
	}

	/** 倒计时长度（毫秒） */
	public PreTimeButton setLenght(long lenght) {
		this.lenght = lenght;
		return this;
	}
}
