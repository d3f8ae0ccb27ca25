/*
 * Plain holder for one team member's name and contacts (mobile number, QQ and WeChat id), all
 * strings kept as received. Unlike CommonTools.isMobileNO, nothing here checks the mobile format.
 */
package com.obrevel.shopping.mine.weibusiness.bean;

/**
 * A member of the user's distribution team.
 */
public class DistRelationVo {

	private String userName;
	private String phoneMob;
	private String qq;
	private String weixin;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhoneMob() {
		return phoneMob;
	}

	public void setPhoneMob(String phoneMob) {
		this.phoneMob = phoneMob;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
}
