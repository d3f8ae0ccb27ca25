/*
 * Holds the logged-in member's profile, almost entirely as strings. BusiUtil keeps one as the
 * current user and stores it as JSON in SharedPreferences. Serializable makes it usable as an
 * Intent extra.
 */
package com.obrevel.shopping.mine.bean;

import java.io.Serializable;

/**
 * The logged-in user.
 */
public class LoginUser implements Serializable {

	/**
	 * Fixed at 1 so serialized forms stay compatible across edits to the fields; changing it makes
	 * earlier serialized data unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Ids, counts and times are all strings, so a caller must parse numbers such as regTime or
	 * logins itself.
	 */
	private String userId;
	private String userName;
	private String email;
	private String password;
	private String realName;
	private String gender; // 0 保密，1 男，2 女
	private String birthday;
	private String phoneTel;
	private String phoneMob;
	private String imQq;
	private String imMsn;
	private String imSkype;
	private String imYahoo;
	private String imAliww;
	private String imWechat;
	private String regTime; // 注册时间(秒)
	private String lastIp;
	private String logins;
	private String ugrade; // 会员等级
	private String portrait; // 头像路径
	private String outerId;
	private String activation;
	private String feedConfig;
	private String token;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * email, password, phoneTel, the MSN, Skype, Yahoo and Aliww ids, lastIp, logins, outerId and
	 * activation have setters only. They can be filled but cannot be read back through this class.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setPhoneTel(String phoneTel) {
		this.phoneTel = phoneTel;
	}

	public String getPhoneMob() {
		return phoneMob;
	}

	public void setPhoneMob(String phoneMob) {
		this.phoneMob = phoneMob;
	}

	public String getImQq() {
		return imQq;
	}

	public void setImQq(String imQq) {
		this.imQq = imQq;
	}

	public void setImMsn(String imMsn) {
		this.imMsn = imMsn;
	}

	public void setImSkype(String imSkype) {
		this.imSkype = imSkype;
	}

	public void setImYahoo(String imYahoo) {
		this.imYahoo = imYahoo;
	}

	public void setImAliww(String imAliww) {
		this.imAliww = imAliww;
	}

	public String getImWechat() {
		return imWechat;
	}

	public void setImWechat(String imWechat) {
		this.imWechat = imWechat;
	}

	public String getRegTime() {
		return regTime;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public void setLastIp(String lastIp) {
		this.lastIp = lastIp;
	}

	public void setLogins(String logins) {
		this.logins = logins;
	}

	public String getUgrade() {
		return ugrade;
	}

	public void setUgrade(String ugrade) {
		this.ugrade = ugrade;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}

	public void setActivation(String activation) {
		this.activation = activation;
	}

	public String getFeedConfig() {
		return feedConfig;
	}

	public void setFeedConfig(String feedConfig) {
		this.feedConfig = feedConfig;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Full URL of the avatar, or null without one.
	 */
	public String getPortraitEx() {
		// Treats null and an empty portrait alike, returning null for both. Otherwise it prepends
		// a fixed image host with no slash handling, so a portrait that starts with "/" produces a
		// doubled slash.
		return portrait == null || portrait.length() == 0 ? null : "http://pic.shop.example/" + portrait;
	}
}
