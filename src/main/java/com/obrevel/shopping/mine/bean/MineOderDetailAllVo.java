/*
 * Wraps a single order-detail object with an int service code; the detail reference starts null
 * and the code starts at zero until set.
 */
package com.obrevel.shopping.mine.bean;

public class MineOderDetailAllVo {

	private MineOderDetailVo mineOderDetailVo ;
	private int serviceCode;
	
	public MineOderDetailVo getMineOderDetailVo() {
		return mineOderDetailVo;
	}
	public void setMineOderDetailVo(MineOderDetailVo mineOderDetailVo) {
		this.mineOderDetailVo = mineOderDetailVo;
	}
	public int getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(int serviceCode) {
		this.serviceCode = serviceCode;
	}
	
	
}
