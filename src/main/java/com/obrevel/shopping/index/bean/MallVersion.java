/*
 * Describes the newest app version: mandatory is an int flag and versionNumber and address are
 * texts; nothing here compares versions or interprets the flag.
 */
package com.obrevel.shopping.index.bean;

/**
 * The newest app version.
 */
public class MallVersion {

	private int mandatory; // 是否强制更新
	private String address; // 下载路径
	private String versionNumber;

	public int getMandatory() {
		return mandatory;
	}

	public void setMandatory(int mandatory) {
		this.mandatory = mandatory;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}
}
