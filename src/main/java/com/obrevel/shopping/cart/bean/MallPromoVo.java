/*
 * Holds the id and type of a promotion as two ints, with accessors only; nothing here builds the
 * joined form.
 */
package com.obrevel.shopping.cart.bean;

/**
 * A promotion chosen for a cart line; id and type are sent together as "id_type".
 */
public class MallPromoVo {

	private int id;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
