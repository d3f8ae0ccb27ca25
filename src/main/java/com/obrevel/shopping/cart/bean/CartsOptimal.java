/*
 * Holds one cart pricing result: the total of the selected cart items, the full-reduction
 * discount, the actual total and a default promotion. It has plain fields with getters and setters
 * and does no arithmetic itself.
 */
package com.obrevel.shopping.cart.bean;

import java.math.BigDecimal;

public class CartsOptimal {

	private BigDecimal curTotal; //当前选中购物车的总价
	private BigDecimal reduce;//满减优惠
	private BigDecimal curReal;//实际总价
	private MallPromoVo defPromo;
	public BigDecimal getCurTotal() {
		return curTotal;
	}
	public void setCurTotal(BigDecimal curTotal) {
		this.curTotal = curTotal;
	}
	public BigDecimal getReduce() {
		return reduce;
	}
	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}
	public BigDecimal getCurReal() {
		return curReal;
	}
	public void setCurReal(BigDecimal curReal) {
		this.curReal = curReal;
	}
	public MallPromoVo getDefPromo() {
		return defPromo;
	}
	public void setDefPromo(MallPromoVo defPromo) {
		this.defPromo = defPromo;
	}

	
}
