/*
 * Plain holder of one carousel slide's three strings; type is free text, so any meaning of its
 * values is decided by the code that reads it.
 */
package com.obrevel.shopping.index.controller.entiy.cycleviewpager;

/**
 * One slide of the image carousel: its image url, its link type and the link content.
 */
public class ADInfo {

	private String url;
	private String type;
	private String content;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
