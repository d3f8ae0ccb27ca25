/*
 * Holds one store: its id, name, owner name and type, logo path, description and opening time.
 */
package com.obrevel.shopping.store.model;

import java.util.Date;

/**
 * A store.
 */
public class WebStoreVo {

	private int storeId;
	private String storeName;
	private String ownerName;
	/**
	 * A boxed Integer, unlike the int storeId, so it is null until set. Comparing it with ==
	 * against 0, 1 or 2 unboxes it and throws NullPointerException on null, so check for null
	 * first.
	 */
	private Integer ownerType; // 0 普通商家，1 代理商，2 微商
	private String storeLogoMac;
	private String description;
	/**
	 * A mutable Date passed through by reference in both the getter and the setter.
	 */
	private Date openTime;

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public Integer getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(Integer ownerType) {
		this.ownerType = ownerType;
	}

	public String getStoreLogoMac() {
		return storeLogoMac;
	}

	public void setStoreLogoMac(String storeLogoMac) {
		this.storeLogoMac = storeLogoMac;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Date openTime) {
		this.openTime = openTime;
	}
}
