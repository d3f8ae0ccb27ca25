/*
 * Bundles a login token, the logged-in user object and a server code string into one Serializable
 * value.
 */
package com.obrevel.shopping.mine.bean;

import java.io.Serializable;

/**
 * 用户登录信息
 * @ClassName: LoginInfo
 *
 */
public class LoginInfo implements Serializable{

    private String token;
    /**
     * For an instance with a non-null user to serialize, LoginUser must itself be serializable, as
     * Java serialization writes this field too.
     */
    private LoginUser loginUser;
	private String serverCode;
    public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getServerCode() {
		return serverCode;
	}
	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}
	public LoginUser getLoginUser() {
        return loginUser;
    }
    public void setLoginUser(LoginUser loginUser) {
        this.loginUser = loginUser;
    }
}
