/*
 * Callback through which a presenter hands the list of address beans to the address screen.
 */
package com.obrevel.shopping.mine.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.WebAddressVo;

import java.util.List;

public interface IMineAddressView extends IBaseView {
	void renderConetaddressView(List<WebAddressVo> mContetadress);
}
