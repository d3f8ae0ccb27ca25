/*
 * One tracking step with its text and two time strings. There are setters only, so these values
 * cannot be read back here.
 */
package com.obrevel.shopping.main.bean;

/**
 * One tracking entry of a parcel.
 */
public class Shipping {

	private String context;
	private String time;
	private String ftime;

	public void setContext(String context) {
		this.context = context;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setFtime(String ftime) {
		this.ftime = ftime;
	}
}
