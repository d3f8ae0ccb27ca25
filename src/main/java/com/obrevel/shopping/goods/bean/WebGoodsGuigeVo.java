/*
 * Models goods parameters as a two-level tree built from one class: a group node fills gValue and
 * props, a leaf fills propValue and vValue, and unused fields stay null.
 */
package com.obrevel.shopping.goods.bean;

import java.util.List;

/**
 * A goods parameter group (gValue and its props) or one parameter (propValue: vValue).
 */
public class WebGoodsGuigeVo {

	private String gValue;
	/**
	 * Children are the same type, so deeper nesting is possible; nothing here limits the depth or
	 * checks which fields a node fills.
	 */
	private List<WebGoodsGuigeVo> props;
	private String propValue;
	private String vValue;

	public String getGValue() {
		return gValue;
	}

	public void setGValue(String gValue) {
		this.gValue = gValue;
	}

	public List<WebGoodsGuigeVo> getProps() {
		return props;
	}

	public void setProps(List<WebGoodsGuigeVo> props) {
		this.props = props;
	}

	public String getPropValue() {
		return propValue;
	}

	public void setPropValue(String propValue) {
		this.propValue = propValue;
	}

	public String getVValue() {
		return vValue;
	}

	public void setVValue(String vValue) {
		this.vValue = vValue;
	}
}
