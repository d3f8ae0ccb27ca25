/*
 * Serializable value holder for one package fee row. It has a whole-number fee, int identifiers
 * for the record, package and store, and free-text string columns for voice, flow, rates, added
 * service, remark, checked state, package name and spec. Each field has a plain getter and setter
 * with no validation or derived values.
 */
package com.obrevel.shopping.mobPhone.model;

import java.io.Serializable;

/**
 * 套餐资费
 */
public class MallMobPackageFeeVo implements Serializable {

	/**
	 * Fixed at 1L so serialized instances stay readable after fields change. Altering it makes
	 * earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private int id;

	private int cId;

	private int packId;

	private int storeId;

	/**
	 * The only amount held as an int. The rate and count columns below are strings and are passed
	 * through unparsed.
	 */
	private int fee;

	private String voiceNum;

	private String flowNum;

	private String recFree;

	private String voiceRate;

	private String flowRate;

	private String mmsRate;

	private String roamRate;

	private String addedServer;

	private String remark;

	/**
	 * A String rather than a boolean, so any text the caller stores is kept as is.
	 */
	private String checked;
	
	private String packName;//商品名
	
	/**
	 * A String, although the other identifiers are ints.
	 */
	private String specId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Spelled getcId/setcId so bean-style property naming maps back to the field cId. getCId would
	 * yield the property name CId instead.
	 */
	public int getcId() {
		return cId;
	}

	public void setcId(int cId) {
		this.cId = cId;
	}

	public int getPackId() {
		return packId;
	}

	public void setPackId(int packId) {
		this.packId = packId;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public int getFee() {
		return fee;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

	public String getVoiceNum() {
		return voiceNum;
	}

	public void setVoiceNum(String voiceNum) {
		this.voiceNum = voiceNum;
	}

	public String getFlowNum() {
		return flowNum;
	}

	public void setFlowNum(String flowNum) {
		this.flowNum = flowNum;
	}

	public String getRecFree() {
		return recFree;
	}

	public void setRecFree(String recFree) {
		this.recFree = recFree;
	}

	public String getVoiceRate() {
		return voiceRate;
	}

	public void setVoiceRate(String voiceRate) {
		this.voiceRate = voiceRate;
	}

	public String getFlowRate() {
		return flowRate;
	}

	public void setFlowRate(String flowRate) {
		this.flowRate = flowRate;
	}

	public String getMmsRate() {
		return mmsRate;
	}

	public void setMmsRate(String mmsRate) {
		this.mmsRate = mmsRate;
	}

	public String getRoamRate() {
		return roamRate;
	}

	public void setRoamRate(String roamRate) {
		this.roamRate = roamRate;
	}

	public String getAddedServer() {
		return addedServer;
	}

	public void setAddedServer(String addedServer) {
		this.addedServer = addedServer;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public String getPackName() {
		return packName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public String getSpecId() {
		return specId;
	}

	public void setSpecId(String specId) {
		this.specId = specId;
	}
	
	
}
