/*
 * View contract that OrderSurePresenter feeds: two list renders, the created order's number and
 * amounts, and a logistics fee tagged with its row position.
 */
package com.obrevel.shopping.order.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.GoodsOderSureList;
import com.obrevel.shopping.mine.bean.WebStoreGoodsVo;

import java.util.List;

public interface IOderSuerView extends IBaseView{
	void randerViewOderSuerList(GoodsOderSureList odersurelist);
	void randerViewOderSuerOderList(List<WebStoreGoodsVo> odersuerlist);
	void randerOrder(String orderSn,String orderAmount,String balanceAmount);
	void randerLogistics(double fee,int position);
}
