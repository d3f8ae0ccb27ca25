package com.obrevel.shopping.mine.bean;

/**
 * A user who registered through the current user's invitation.
 */
public class InviteVo {

	private String userName;
	private String createTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
