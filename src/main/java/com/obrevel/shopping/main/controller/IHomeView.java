/*
 * View contract the home presenter uses to hand back a logged-in user.
 */
package com.obrevel.shopping.main.controller;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.LoginUser;

public interface IHomeView extends IBaseView {

	/**登录成功，渲染登录用户
	 * @param loginUser
	 */
	void randerUser(LoginUser loginUser);
}
