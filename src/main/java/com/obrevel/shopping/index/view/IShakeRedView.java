/*
 * View callbacks for a red-packet shake screen: rendShakeView receives a RedNumVo list, and
 * rendRedNum takes nothing.
 */
package com.obrevel.shopping.index.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.index.bean.RedNumVo;

import java.util.List;

/**
 * 
 * @description:晃一晃摇一摇领取红包
 */
public interface IShakeRedView extends IBaseView{

	void rendShakeView(List<RedNumVo> listRed);
	
	void rendRedNum();
	
}
