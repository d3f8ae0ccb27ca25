/*
 * Plain holder of a countdown split into day, hour, minute and second ints; nothing normalizes
 * them, so e.g. 90 seconds stays 90.
 */
package com.obrevel.shopping.index.bean;

/**
 * Time left in a countdown: days, hours, minutes, seconds.
 */
public class KillBean {

	private int day;
	private int hour;
	private int minute;
	private int second;

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}
}
