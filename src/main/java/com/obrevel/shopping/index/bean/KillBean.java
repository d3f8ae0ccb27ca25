package com.obrevel.shopping.index.bean;

/**
 * Time left in a countdown: days, hours, minutes, seconds.
 */
public class KillBean {

	private int dya;
	private int house;
	private int minute;
	private int second;

	public int getDya() {
		return dya;
	}

	public void setDya(int dya) {
		this.dya = dya;
	}

	public int getHouse() {
		return house;
	}

	public void setHouse(int house) {
		this.house = house;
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
