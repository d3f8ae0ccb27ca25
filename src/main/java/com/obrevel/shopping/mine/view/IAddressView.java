/*
 * Callback contract a presenter uses to hand region lists, a selected region id and name with a
 * message, and save-address outcomes back to an address screen.
 */
package com.obrevel.shopping.mine.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.WebRegionVo;

import java.util.List;

public interface IAddressView extends IBaseView{
	void renderActivity(List<WebRegionVo> region);
	void renderActivityCityRoer(String msg, String regionId, String regionName);
	void renderActivitySecondCity(List<WebRegionVo> region);
	void renderActivityThreeCity(List<WebRegionVo> region);
	void renderActivityFourCity(List<WebRegionVo> region);
	void renderActivityFiveCity(List<WebRegionVo> region);
	void renderSaveAddressSuc(String region);
	void renderSaveAddressDef(String region);
	
}
