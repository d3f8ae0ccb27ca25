/*
 * Holds one delivery address: its id, consignee, region, street text, two phone numbers and a
 * default flag. BusiUtil.defaultAddress holds one as the address chosen for orders. Serializable
 * carries a fixed version id.
 */
package com.obrevel.shopping.mine.bean;

import java.io.Serializable;

/**
 * A delivery address.
 */
public class WebAddressVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int addrId;
	private String consignee;
	/**
	 * A String here, while WebRegionVo keeps regionId as an int, so copying between them needs
	 * Integer.parseInt or String.valueOf. A non-numeric string makes parseInt throw
	 * NumberFormatException.
	 */
	private String regionId;
	private String regionName;
	private String address;
	private String phoneTel;
	private String phoneMob;
	private int isDefault; // 1 默认地址

	public int getAddrId() {
		return addrId;
	}

	public void setAddrId(int addrId) {
		this.addrId = addrId;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhoneTel() {
		return phoneTel;
	}

	public void setPhoneTel(String phoneTel) {
		this.phoneTel = phoneTel;
	}

	public String getPhoneMob() {
		return phoneMob;
	}

	public void setPhoneMob(String phoneMob) {
		this.phoneMob = phoneMob;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}
}
