/*
 * Carries one goods spec selection: up to six parallel slots each pair a spec name, an ordered map
 * of its value choices and the chosen value id, while specId and price describe the matching spec
 * record. Slots are filled through the numbered setters or setSpecId(slot, id), and getSpecIdsEx
 * joins the chosen ids of the first specNum slots into a comma list, so specNum must be set before
 * that list is read.
 */
package com.obrevel.shopping.goods.bean;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A goods spec: up to six spec names (spec1..6), each with its values (specMapN: value id to
 * label) and the chosen value id (specIdN); specNum of them are in use.
 */
public class WebGoodsSpecVo {

	private int goodsId;
	private int specId; // 规格id
	private BigDecimal price; // 价格
	/**
	 * Only the first specNum slots count; getSpecIdsEx caps a value above 6 at six slots, and 0 or
	 * a negative value gives an empty id list.
	 */
	private int specNum; // 规格项数
	private String spec1;
	private String spec2;
	private String spec3;
	private String spec4;
	private String spec5;
	private String spec6;
	private String specId1;
	private String specId2;
	private String specId3;
	private String specId4;
	private String specId5;
	private String specId6;
	private Map<String, String> specMap1;
	private Map<String, String> specMap2;
	private Map<String, String> specMap3;
	private Map<String, String> specMap4;
	private Map<String, String> specMap5;
	private Map<String, String> specMap6;

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public int getSpecId() {
		return specId;
	}

	public void setSpecId(int specId) {
		this.specId = specId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public int getSpecNum() {
		return specNum;
	}

	public void setSpecNum(int specNum) {
		this.specNum = specNum;
	}

	public String getSpec1() {
		return spec1;
	}

	public void setSpec1(String spec1) {
		this.spec1 = spec1;
	}

	public String getSpec2() {
		return spec2;
	}

	public void setSpec2(String spec2) {
		this.spec2 = spec2;
	}

	public String getSpec3() {
		return spec3;
	}

	public void setSpec3(String spec3) {
		this.spec3 = spec3;
	}

	public String getSpec4() {
		return spec4;
	}

	public void setSpec4(String spec4) {
		this.spec4 = spec4;
	}

	public String getSpec5() {
		return spec5;
	}

	public void setSpec5(String spec5) {
		this.spec5 = spec5;
	}

	public String getSpec6() {
		return spec6;
	}

	public void setSpec6(String spec6) {
		this.spec6 = spec6;
	}

	public String getSpecId1() {
		return specId1;
	}

	public void setSpecId1(String specId1) {
		this.specId1 = specId1;
	}

	public String getSpecId2() {
		return specId2;
	}

	public void setSpecId2(String specId2) {
		this.specId2 = specId2;
	}

	public String getSpecId3() {
		return specId3;
	}

	public void setSpecId3(String specId3) {
		this.specId3 = specId3;
	}

	public String getSpecId4() {
		return specId4;
	}

	public void setSpecId4(String specId4) {
		this.specId4 = specId4;
	}

	public String getSpecId5() {
		return specId5;
	}

	public void setSpecId5(String specId5) {
		this.specId5 = specId5;
	}

	public String getSpecId6() {
		return specId6;
	}

	public void setSpecId6(String specId6) {
		this.specId6 = specId6;
	}

	public Map<String, String> getSpecMap1() {
		return specMap1;
	}

	public Map<String, String> getSpecMap2() {
		return specMap2;
	}

	public Map<String, String> getSpecMap3() {
		return specMap3;
	}

	public Map<String, String> getSpecMap4() {
		return specMap4;
	}

	public Map<String, String> getSpecMap5() {
		return specMap5;
	}

	public Map<String, String> getSpecMap6() {
		return specMap6;
	}

	// The value maps are set as LinkedHashMaps, so the values keep the order they came in.
	public void setSpecMap1(LinkedHashMap<String, String> specMap1) {
		this.specMap1 = specMap1;
	}

	public void setSpecMap2(LinkedHashMap<String, String> specMap2) {
		this.specMap2 = specMap2;
	}

	public void setSpecMap3(LinkedHashMap<String, String> specMap3) {
		this.specMap3 = specMap3;
	}

	public void setSpecMap4(LinkedHashMap<String, String> specMap4) {
		this.specMap4 = specMap4;
	}

	public void setSpecMap5(LinkedHashMap<String, String> specMap5) {
		this.specMap5 = specMap5;
	}

	public void setSpecMap6(LinkedHashMap<String, String> specMap6) {
		this.specMap6 = specMap6;
	}

	/**
	 * Sets the chosen value id of spec slot 0 to 5 (specId1 to specId6).
	 */
	public void setSpecId(int slot, String valueId) {
		// The slot is zero-based, so slot 0 maps to specId1; a slot outside 0 to 5 matches no case
		// and is ignored, leaving every id unchanged.
		switch (slot) {
		case 0: specId1 = valueId; break;
		case 1: specId2 = valueId; break;
		case 2: specId3 = valueId; break;
		case 3: specId4 = valueId; break;
		case 4: specId5 = valueId; break;
		case 5: specId6 = valueId; break;
		}
	}

	/**
	 * The chosen value ids of the specNum slots in use, joined with commas, e.g. "12,30".
	 */
	public String getSpecIdsEx() {
		// Copies the six ids into an array so the loop can index slots 0 to 5 instead of branching
		// per field.
		String[] ids = { specId1, specId2, specId3, specId4, specId5, specId6 };
		StringBuilder sb = new StringBuilder();
		// Stops at the smaller of specNum and 6, so specNum 8 still reads only six ids and never
		// runs past the array.
		for (int i = 0; i < specNum && i < ids.length; i++) {
			// A comma goes before every id but the first, so there is no leading or trailing
			// comma: specNum 3 with ids "5", "7" and "9" gives "5,7,9".
			if (i > 0) {
				sb.append(",");
			}
			// StringBuilder appends a null id as the text "null", so an unset slot within specNum
			// appears literally, e.g. "5,null".
			sb.append(ids[i]);
		}
		return sb.toString();
	}
}
