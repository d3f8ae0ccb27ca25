/*
 * Holds one region's numeric id and display name. AddressAdapter shows regionName in each row.
 */
package com.obrevel.shopping.mine.bean;

/**
 * A region (province, city, district or street).
 */
public class WebRegionVo {

	private int regionId;
	private String regionName;

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
}
