/*
 * Contract through which the presenter hands a loaded activity to its screen.
 */
package com.obrevel.shopping.goods.activity.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.goods.activity.bean.ActivityInfo;

public interface IPreferentailView extends IBaseView {
	public void renderActivity(ActivityInfo activity);
}
