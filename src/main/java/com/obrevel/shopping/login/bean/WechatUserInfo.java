/*
 * Plain holder for a WeChat login's openid, nickname and avatar address. The setters store values
 * as given with no checks, so any field stays null until it is set.
 */
package com.obrevel.shopping.login.bean;

/**
 * WeChat user information of a third-party login.
 */
public class WechatUserInfo {

	private String openid;
	private String nickname;
	private String headimgurl;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
}
