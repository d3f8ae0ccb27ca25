/*
 * Holds one article's HTML body as a single unparsed string.
 */
package com.obrevel.shopping.mine.bean;

/**
 * An article (HTML content).
 */
public class WebGywm {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
