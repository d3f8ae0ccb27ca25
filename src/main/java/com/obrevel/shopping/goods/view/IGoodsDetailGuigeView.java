package com.obrevel.shopping.goods.view;

import com.obrevel.shopping.goods.bean.WebGoodsGuigeVo;

import java.util.List;

/**
 * 商品详情页视图
 */
public interface IGoodsDetailGuigeView {
	/**
	 * 初始化规格列表
	 * @param guige
	 */
	public void initViewGuige(List<WebGoodsGuigeVo> guige);
}
