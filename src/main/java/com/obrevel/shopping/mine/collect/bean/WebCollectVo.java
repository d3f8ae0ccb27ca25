/*
 * Holds one favourite as a store reference and a goods reference. Both stay null until set, so
 * check each for null before use.
 */
package com.obrevel.shopping.mine.collect.bean;

import com.obrevel.shopping.goods.bean.WebGoodsVo;
import com.obrevel.shopping.store.model.WebStoreVo;

/**
 * A favourite: a goods item or a followed store.
 */
public class WebCollectVo {

	private WebStoreVo store;
	private WebGoodsVo goods;

	public WebStoreVo getStore() {
		return store;
	}

	public void setStore(WebStoreVo store) {
		this.store = store;
	}

	public WebGoodsVo getGoods() {
		return goods;
	}

	public void setGoods(WebGoodsVo goods) {
		this.goods = goods;
	}
}
