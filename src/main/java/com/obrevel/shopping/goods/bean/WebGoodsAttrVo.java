/*
 * Serializable record of one goods parameter: its name and value, the goods it belongs to, ids and
 * a sort position. Three constructors fill growing subsets of the fields, while attrKey and
 * attrType are set only through their setters.
 */
package com.obrevel.shopping.goods.bean;

import java.io.Serializable;

/**
 * 产品参数描述
 *
 */
public class WebGoodsAttrVo implements Serializable{
	/**
	 * The Integer and Byte wrappers here can be null for unset, while goodsId is a primitive int
	 * that reads 0 when never assigned.
	 */
	private Integer gattrId;  //商品参数Id
	private int goodsId;		//商品id
	private String attrName;	//参数名称
	private String attrValue; //参数的值
	private Integer attrId;	//参数的默认值id
	/**
	 * A Byte, so any order value must fit in -128 to 127.
	 */
	private Byte sortOrder;	//摆放值
	/**
	 * Set only by the seven-argument constructor or setGcheck; null otherwise.
	 */
	private String gcheck;
	//界面的冗余数据//当它存在的时候说明是属于商品参数描述的实体，而不是参数的实体
	private String attrKey;
	private Integer attrType;
	public WebGoodsAttrVo() {
		super();
	}
	
	/**
	 * Leaves gattrId, attrId, sortOrder and gcheck null.
	 */
	public WebGoodsAttrVo(int goodsId, String attrName, String attrValue) {
		super();
		this.goodsId = goodsId;
		this.attrName = attrName;
		this.attrValue = attrValue;
	}

	/**
	 * Adds attrId and sortOrder to the three-argument form; gattrId and gcheck stay null.
	 */
	public WebGoodsAttrVo(int goodsId, String attrName, String attrValue,
			Integer attrId, Byte sortOrder) {
		super();
		this.goodsId = goodsId;
		this.attrName = attrName;
		this.attrValue = attrValue;
		this.attrId = attrId;
		this.sortOrder = sortOrder;
	}
	/**
	 * Sets every field except attrKey and attrType.
	 */
	public WebGoodsAttrVo(Integer gattrId, int goodsId, String attrName,
			String attrValue, Integer attrId, Byte sortOrder, String gcheck) {
		super();
		this.gattrId = gattrId;
		this.goodsId = goodsId;
		this.attrName = attrName;
		this.attrValue = attrValue;
		this.attrId = attrId;
		this.sortOrder = sortOrder;
		this.gcheck = gcheck;
	}
	public String getGcheck() {
		return gcheck;
	}

	public void setGcheck(String gcheck) {
		this.gcheck = gcheck;
	}

	public Integer getGattrId() {
		return gattrId;
	}
	public void setGattrId(Integer gattrId) {
		this.gattrId = gattrId;
	}
	public int getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	public String getAttrName() {
		return attrName;
	}
	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}
	public String getAttrValue() {
		return attrValue;
	}
	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}
	public Integer getAttrId() {
		return attrId;
	}
	public void setAttrId(Integer attrId) {
		this.attrId = attrId;
	}
	public Byte getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(Byte sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getAttrKey() {
		return attrKey;
	}

	public void setAttrKey(String attrKey) {
		this.attrKey = attrKey;
	}


	public Integer getAttrType() {
		return attrType;
	}


	public void setAttrType(Integer attrType) {
		this.attrType = attrType;
	}


	
}
