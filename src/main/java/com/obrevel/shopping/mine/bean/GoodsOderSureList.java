/*
 * Carries the data for an order confirmation step: delivery addresses, selected goods, spec and
 * quantity selections, promotion ids, the member's deposit, per-store order entries, a service
 * code and two maps keyed by string. Every field is reached only through its plain getter and
 * setter, so no step here enforces consistency between them.
 */
package com.obrevel.shopping.mine.bean;

import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOderSureList {
    
	private List<WebAddressVo> addresses;
	/**
	 * Goods, spec and quantity selections are each held as one String rather than a list; nothing
	 * here splits or checks them, so any pairing between the three is left to the callers.
	 */
	private String goodsIds ;
	private String specIds ;
	private String quantities ;
	private String promoIds; //活动Id
	private WebMemberDepositVo deposit ;//用户余额预存款
	/**
	 * Addresses, deposit and orderStores have no initializer and stay null until set, unlike the
	 * two maps below.
	 */
	private List<WebOrderStoreVo> orderStores ;
	private int serviceCode ;
	/**
	 * Both maps start as empty HashMaps, so gets and puts work on a new instance; the setters
	 * replace the map outright, so passing null replaces the empty default with null.
	 */
	private Map<String,List<JSONObject>> storeGoodsMap = new HashMap<String,List<JSONObject>>();
	private Map<String,List<WebCarriageRateVo>> storeCarrMap = new HashMap<String, List<WebCarriageRateVo>>() ;
    
	
	
	public String getPromoIds() {
		return promoIds;
	}
	public void setPromoIds(String promoIds) {
		this.promoIds = promoIds;
	}
	public List<WebOrderStoreVo> getOrderStores() {
		return orderStores;
	}
	public void setOrderStores(List<WebOrderStoreVo> orderStores) {
		this.orderStores = orderStores;
	}
	public WebMemberDepositVo getDeposit() {
		return deposit;
	}
	public void setDeposit(WebMemberDepositVo deposit) {
		this.deposit = deposit;
	}
	public String getGoodsIds() {
		return goodsIds;
	}
	public void setGoodsIds(String goodsIds) {
		this.goodsIds = goodsIds;
	}
	public String getSpecIds() {
		return specIds;
	}
	public void setSpecIds(String specIds) {
		this.specIds = specIds;
	}
	public String getQuantities() {
		return quantities;
	}
	public void setQuantities(String quantities) {
		this.quantities = quantities;
	}
	public List<WebAddressVo> getAddresses() {
		return addresses;
	}
	public void setAddresses(List<WebAddressVo> addresses) {
		this.addresses = addresses;
	}
	public Map<String, List<JSONObject>> getStoreGoodsMap() {
		return storeGoodsMap;
	}
	public void setStoreGoodsMap(Map<String, List<JSONObject>> storeGoodsMap) {
		this.storeGoodsMap = storeGoodsMap;
	}
	public Map<String, List<WebCarriageRateVo>> getStoreCarrMap() {
		return storeCarrMap;
	}
	public void setStoreCarrMap(Map<String, List<WebCarriageRateVo>> storeCarrMap) {
		this.storeCarrMap = storeCarrMap;
	}
	public int getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(int serviceCode) {
		this.serviceCode = serviceCode;
	}
	
	
	
}
