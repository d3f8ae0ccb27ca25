package com.obrevel.shopping.cart.view;

import com.obrevel.shopping.cart.bean.CartsOptimal;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.common.IBaseView;

import java.util.List;

/**
 * 购物车接口
 */
public interface ICartView extends IBaseView{
	/**
	 * 显示购物车请求成功
	 */
	void renderCartSuessed(String mes);
	/**
	 * 获得购物车数据
	 * @param cartlist
	 */
	void renderCarts(List<WebOrderStoreVo> cartlist);	
	
	/**
	 * 获取优惠明细
	 * @param optimal
	 */
	void renderCartsOptimal(CartsOptimal optimal,int position1,int position2);
	
}
