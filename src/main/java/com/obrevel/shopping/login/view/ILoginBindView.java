package com.obrevel.shopping.login.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.LoginUser;

/** 绑定相关 V层，实现V层与P层分离 **/
public interface ILoginBindView extends IBaseView {

	/** 处理绑定用户 **/
	public void renderBindUser(LoginUser loginUser);

	/** 处理短信发送状态 **/
	public void renderSmsSend(boolean isSend);

	/** 处理注册绑定 **/
	public void renderBindReg(LoginUser loginUser);

}
