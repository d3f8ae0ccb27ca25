/*
 * View side for showing the rules content held in a WebGywm.
 */
package com.obrevel.shopping.goods.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.WebGywm;

public interface IZCView extends IBaseView {
	
	/**
	 * 众筹规则内容view
	 * @param allcontent
	 */
	public void renderZCContentView(WebGywm allcontent);

}
