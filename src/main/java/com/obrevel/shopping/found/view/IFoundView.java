/*
 * View contract for the found screen: renderFounds receives the items to show as cards.
 */
package com.obrevel.shopping.found.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.found.bean.FoundList;

import java.util.List;

public interface IFoundView extends IBaseView{
	
	public void renderFounds(List<FoundList >foundlist);
	
}
