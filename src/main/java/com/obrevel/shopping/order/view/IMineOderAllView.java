/*
 * View contract for the order list. MineOderAllPresenter calls randerViewMineOderAll with the list
 * it fetched.
 */
package com.obrevel.shopping.order.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.MineOderAllListVo;

import java.util.List;

public interface IMineOderAllView extends IBaseView{
	void randerViewMineOderAll(List<MineOderAllListVo> minealllist);
}
