/*
 * Callback contract CountPresenter uses to hand a list of StatDistDataVo items to its view.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.weibusiness.bean.StatDistDataVo;

import java.util.List;

public interface ICountView extends IBaseView {  
	public void renderCountView(List<StatDistDataVo> datalist); 
}
