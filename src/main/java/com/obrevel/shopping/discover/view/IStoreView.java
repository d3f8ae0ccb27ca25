/*
 * Callbacks through which DiscoverStoreListPresenter hands decoded store data to a screen. Each
 * implementing activity fills in only the method it displays, and storevo or goodslist can be null
 * when the server reports a non-zero serviceCode.
 */
package com.obrevel.shopping.discover.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.store.model.WebStoreVo;

import java.util.List;

public interface IStoreView extends IBaseView{

	
	/**
	 * 渲染店铺列表页面
	 */
	public void renderStores(List<WebStoreVo> storelist);
	
	
	/**
	 * 渲染店铺商品页面
	 */
	public void renderStore(WebStoreVo storevo, List<EsGoodsVo> goodslist);
	
	/**
	 * 渲染商店详情
	 * @param storevo
	 */
	public void renderStoreDesc(WebStoreVo storevo);
}
