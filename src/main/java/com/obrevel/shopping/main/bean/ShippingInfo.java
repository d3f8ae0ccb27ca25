/*
 * Holds a parcel's check flag, status, tracking number and its list of tracking steps.
 */
package com.obrevel.shopping.main.bean;

import java.util.LinkedList;
import java.util.List;

/**
 * Tracking of a parcel, oldest entry first (ShippingUtils turns the answer round).
 */
public class ShippingInfo {

	private String ischeck;
	private String status;
	private String nu;
	/**
	 * Starts empty and has no setter. Entries are appended through getShippings(), which returns
	 * this live list, so the order of those appends is the order kept.
	 */
	private List<Shipping> shippings = new LinkedList<Shipping>();

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setNu(String nu) {
		this.nu = nu;
	}

	public List<Shipping> getShippings() {
		return shippings;
	}
}
