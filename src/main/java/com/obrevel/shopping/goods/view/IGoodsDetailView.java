package com.obrevel.shopping.goods.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.goods.bean.GoodsDetail;
import com.obrevel.shopping.goods.bean.WebGoodsSpecVo;

/**
 * 商品详情页视图
 * 
 */
public interface IGoodsDetailView extends IBaseView {
	
	/**
	 * 渲染购物车
	 * @param idCart
	 */
	public void renderCart(String idCart);

	/**
	 * 渲染商品
	 * @param detail
	 */
	public void renderGoods(GoodsDetail detail);
	
	/**
	 * 渲染规格参数
	 * @param spec
	 */
	public void renderSpec(WebGoodsSpecVo spec);
}
