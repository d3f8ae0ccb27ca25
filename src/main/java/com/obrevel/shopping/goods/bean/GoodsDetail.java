/*
 * Mutable holder for everything a goods detail view needs: the goods and store records, images,
 * all specs plus a default one, a parameter map and attribute lists, a package, a share code and
 * several promotion lists. It has no logic of its own; callers fill it field by field through
 * setters and read it back through getters. Every list and the map start empty, so getters return
 * non-null until a setter is given null. Getters hand out the live collections and setters keep
 * the passed reference, so a change made through either is seen by every holder of this object.
 */
package com.obrevel.shopping.goods.bean;

import com.obrevel.shopping.mobPhone.model.MallMobCodeVo;
import com.obrevel.shopping.mobPhone.model.MallMobPackageVo;
import com.obrevel.shopping.store.model.WebStoreVo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 产品详情信息
 *
 */
public class GoodsDetail {

	//商品基本信息
	private WebGoodsVo webGoodsVo;

	/**
	 * Null until setWebStoreVo is called, because the constructor fills no object field.
	 */
	private WebStoreVo webStoreVo;

	//商品图片
	private List<WebGoodsImageVo> goodsImages = new LinkedList<>();

	//商品所有的规格
	private List<WebGoodsSpecVo> goodsSpecs = new LinkedList<>();

	//默认选择的规格
	private WebGoodsSpecVo defaultSpec;

	//商品参数信息
	private Map<String, String> mapProp = new HashMap<>();

	//商品参数描述
	private List<WebGoodsAttrVo> listProp = new LinkedList<>();

	//品牌简介
	private List<WebGoodsAttrVo> blistProp = new LinkedList<>();

	//套餐信息
	private MallMobPackageVo mobPackage;

	//用于规格切换时，变更价格库存，切换规格时得到的冗余信息
	private String selectCateId;
	/**
	 * Primitive, so it reads 0 before any setter runs; pnumber and copies behave the same way.
	 */
	private int selectNum; //选择的产品的数量
	private int pnumber; //预警库存
	private int copies;//已购买次数
	/**
	 * Kept as text exactly as set; nothing here derives it from copies or pnumber.
	 */
	private String percent; //所占百分比
	//分享码信息
	private MallMobCodeVo mobCode;
	
	//红包信息
	private List<MallRedenvelopeVo> redenvelopes = new LinkedList<>();
	
	//优惠券信息
	private List<MallCouponsVo> coupons = new LinkedList<>();

	//限时特价
	private List<MallTimesaleVo> tsale = new LinkedList<>();

	//满减优惠
	private List<MallMeetReduceVo> mreduces = new LinkedList<>();
	//满赠优惠
	private List<MallMeetGiveVo> meetGives = new LinkedList<>();
	//满打折优惠
	private List<MallMeetDiscountVo> discounts = new LinkedList<>();
	//首次购买优惠
	private List<MallFirstOfferVo> firsts = new LinkedList<>();

	/**
	 * Only calls super; the empty lists and map come from the field initializers, which run before
	 * this body.
	 */
	public GoodsDetail() {
		super();
	}

	public int getPnumber() {
		return pnumber;
	}

	public void setPnumber(int pnumber) {
		this.pnumber = pnumber;
	}

	public int getCopies() {
		return copies;
	}

	public void setCopies(int copies) {
		this.copies = copies;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public List<MallRedenvelopeVo> getRedenvelopes() {
		return redenvelopes;
	}

	/**
	 * Replaces the list outright; passing null makes getRedenvelopes return null instead of the
	 * empty default. The other list setters work the same way.
	 */
	public void setRedenvelopes(List<MallRedenvelopeVo> redenvelopes) {
		this.redenvelopes = redenvelopes;
	}

	public List<MallCouponsVo> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<MallCouponsVo> coupons) {
		this.coupons = coupons;
	}

	public List<MallTimesaleVo> getTsale() {
		return tsale;
	}

	public void setTsale(List<MallTimesaleVo> tsale) {
		this.tsale = tsale;
	}

	public List<MallMeetReduceVo> getMreduces() {
		return mreduces;
	}

	public void setMreduces(List<MallMeetReduceVo> mreduces) {
		this.mreduces = mreduces;
	}

	public List<MallMeetGiveVo> getMeetGives() {
		return meetGives;
	}

	public void setMeetGives(List<MallMeetGiveVo> meetGives) {
		this.meetGives = meetGives;
	}

	public List<MallMeetDiscountVo> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(List<MallMeetDiscountVo> discounts) {
		this.discounts = discounts;
	}

	public List<MallFirstOfferVo> getFirsts() {
		return firsts;
	}

	public void setFirsts(List<MallFirstOfferVo> firsts) {
		this.firsts = firsts;
	}

	public WebGoodsVo getWebGoodsVo() {
		return webGoodsVo;
	}

	public void setWebGoodsVo(WebGoodsVo webGoodsVo) {
		this.webGoodsVo = webGoodsVo;
	}

	public WebStoreVo getWebStoreVo() {
		return webStoreVo;
	}

	public void setWebStoreVo(WebStoreVo webStoreVo) {
		this.webStoreVo = webStoreVo;
	}

	public List<WebGoodsImageVo> getGoodsImages() {
		return goodsImages;
	}

	public void setGoodsImages(List<WebGoodsImageVo> goodsImages) {
		this.goodsImages = goodsImages;
	}

	public List<WebGoodsSpecVo> getGoodsSpecs() {
		return goodsSpecs;
	}

	public void setGoodsSpecs(List<WebGoodsSpecVo> goodsSpecs) {
		this.goodsSpecs = goodsSpecs;
	}

	/**
	 * Not checked against goodsSpecs, so it may hold a spec that is absent from that list.
	 */
	public WebGoodsSpecVo getDefaultSpec() {
		return defaultSpec;
	}

	public void setDefaultSpec(WebGoodsSpecVo defaultSpec) {
		this.defaultSpec = defaultSpec;
	}

	/**
	 * A HashMap by default, so iteration order is not insertion order and putting an existing key
	 * replaces its value.
	 */
	public Map<String, String> getMapProp() {
		return mapProp;
	}

	/**
	 * Ordering and duplicate handling then follow whatever Map type the caller passes.
	 */
	public void setMapProp(Map<String, String> mapProp) {
		this.mapProp = mapProp;
	}

	public List<WebGoodsAttrVo> getListProp() {
		return listProp;
	}

	public void setListProp(List<WebGoodsAttrVo> listProp) {
		this.listProp = listProp;
	}

	public List<WebGoodsAttrVo> getBlistProp() {
		return blistProp;
	}

	public void setBlistProp(List<WebGoodsAttrVo> blistProp) {
		this.blistProp = blistProp;
	}

	public MallMobPackageVo getMobPackage() {
		return mobPackage;
	}

	public void setMobPackage(MallMobPackageVo mobPackage) {
		this.mobPackage = mobPackage;
	}

	public String getSelectCateId() {
		return selectCateId;
	}

	/**
	 * Stored as given, with no lookup against goodsSpecs or defaultSpec.
	 */
	public void setSelectCateId(String selectCateId) {
		this.selectCateId = selectCateId;
	}

	public int getSelectNum() {
		return selectNum;
	}

	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	public MallMobCodeVo getMobCode() {
		return mobCode;
	}

	public void setMobCode(MallMobCodeVo mobCode) {
		this.mobCode = mobCode;
	}

}
