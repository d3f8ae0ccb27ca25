/*
 * Describes one goods picture by its ids and two url texts; the ids are boxed Integers, so an id
 * left unset reads as null rather than 0 and must be checked before unboxing.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A goods picture.
 */
public class WebGoodsImageVo {

	private Integer imageId;
	private Integer fileId;
	private Integer goodsId;
	private String imageUrlEx; // 图片地址
	private String thumbnail;

	public Integer getImageId() {
		return imageId;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getImageUrlEx() {
		return imageUrlEx;
	}

	public void setImageUrlEx(String imageUrlEx) {
		this.imageUrlEx = imageUrlEx;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
