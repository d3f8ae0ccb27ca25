/*
 * Callback through which a presenter delivers a WebGywm bean.
 */
package com.obrevel.shopping.mine.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.WebGywm;

public interface IGYWMView extends IBaseView{
	void renderGYWMContentView(WebGywm allcontent);
}
