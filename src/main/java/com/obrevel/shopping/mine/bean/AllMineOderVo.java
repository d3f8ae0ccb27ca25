/*
 * Holds a list of order entries together with an int service code; the list starts empty rather
 * than null, so callers can iterate it before any setter runs.
 */
package com.obrevel.shopping.mine.bean;

import java.util.ArrayList;
import java.util.List;

public class AllMineOderVo {
	
	private List<MineOderAllListVo> oGoodsList = new ArrayList<MineOderAllListVo>();
	private int serviceCode ;
	
	
	
	public List<MineOderAllListVo> getoGoodsList() {
		return oGoodsList;
	}
	public void setoGoodsList(List<MineOderAllListVo> oGoodsList) {
		this.oGoodsList = oGoodsList;
	}
	public int getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(int serviceCode) {
		this.serviceCode = serviceCode;
	}
	
}
