/*
 * Receives one order's detail from MineOderDetailPresenter. Unlike its sibling views, it does not
 * extend IBaseView.
 */
package com.obrevel.shopping.order.view;

import com.obrevel.shopping.mine.bean.MineOderDetailVo;

public interface IMineOderDetailView {
	void randerViewMineOderDetail(MineOderDetailVo mineoderdetailall);
}
