/*
 * Holds a picture address and a link address as two strings, with accessors only.
 */
package com.obrevel.shopping.found.bean;

/**
 * A card of the found page.
 */
public class FoundList {

	private String picUrl;
	private String url;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
