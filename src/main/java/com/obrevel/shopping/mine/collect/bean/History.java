/*
 * Plain holder for a browsed item's name and image path, both strings stored as given.
 */
package com.obrevel.shopping.mine.collect.bean;

/**
 * A browsed item.
 */
public class History {

	private String itemName;
	private String itemImg;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemImg() {
		return itemImg;
	}

	public void setItemImg(String itemImg) {
		this.itemImg = itemImg;
	}
}
