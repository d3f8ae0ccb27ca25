/*
 * Callbacks a presenter uses to push index data to a view: a whole IndexVo, a slider list with a
 * product list, or a search string.
 */
package com.obrevel.shopping.index.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.bean.PicSliderVo;

import java.util.List;

/**
 * 首页抽象类
 *
 */
public interface IindexView   extends IBaseView  {	
	
	/**
	 * 渲染首页
	 */
	void renderIndex(IndexVo index);
	
	void renderIndexSub(List<PicSliderVo> listTop,List<HotSaleProVo> listPro);
	
	void renderSearch(String data);
}
