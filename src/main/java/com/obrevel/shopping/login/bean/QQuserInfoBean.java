/*
 * Plain holder for the avatar picture address and nickname of a QQ third-party login, with only
 * getters and setters and no checks on any value.
 */
package com.obrevel.shopping.login.bean;

/**
 * QQ user information of a third-party login.
 */
public class QQuserInfoBean {

	private String figureurlQq1;
	private String nickname;

	public String getFigureurlQq1() {
		return figureurlQq1;
	}

	public void setFigureurlQq1(String figureurlQq1) {
		this.figureurlQq1 = figureurlQq1;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
