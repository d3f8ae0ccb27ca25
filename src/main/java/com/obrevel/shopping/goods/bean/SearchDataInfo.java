/*
 * Holds one stored search keyword; id is a primitive int, so an entry whose id was never set reads
 * 0 rather than null.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A search history entry, stored with FinalDb (id is its key).
 */
public class SearchDataInfo {

	private int id;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
