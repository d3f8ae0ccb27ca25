/*
 * Pairs a server code string with a list of EsGoodsVo entries; the list starts as an empty
 * ArrayList and setGoodslist replaces it by reference.
 */
package com.obrevel.shopping.goods.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListInfo {
	private String serverCode;
	private List<EsGoodsVo> goodslist=new ArrayList<>();
	  
	public String getServerCode() {
		return serverCode;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public List<EsGoodsVo> getGoodslist() {
		return goodslist;
	}
	
	public void setGoodslist(List<EsGoodsVo> goodslist) {
		this.goodslist = goodslist;
	}
	
	
}
