/*
 * Adds nothing to GoodsGripviewActivity: the constructor passes the context and EsGoodsVo list
 * straight to it, so all cell and item behavior is inherited.
 */
package com.obrevel.shopping.discover.adapter;

import android.content.Context;

import com.obrevel.shopping.goods.adapter.GoodsGripviewActivity;
import com.obrevel.shopping.goods.bean.EsGoodsVo;

import java.util.List;

/**
 * 店铺商品适配器: the store's goods grid shows the same cells as the goods list grid, and
 * getItem returns the EsGoodsVo.
 */
public class DiscoverStoreGoodsGridviewAdapter extends GoodsGripviewActivity {

	public DiscoverStoreGoodsGridviewAdapter(Context context, List<EsGoodsVo> dataList) {
		super(context, dataList);
	}
}
