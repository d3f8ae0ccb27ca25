/*
 * Declares the initViewData callback matching the one WeiBusinessMyteamPresenter calls with a
 * status and a list.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.weibusiness.bean.DistRelationVo;

import java.util.List;

public interface IWeiBusinessMyteamActivity extends IBaseView {
	public void initViewData(String relationStatus, List<DistRelationVo> dataList) ;
}
