/*
 * Checks the saved login against the server. It posts the user's token and, when the reply
 * contains a user, rebuilds a LoginUser and passes it to HomeActivityPresenter.onUserByToken.
 * Loading start and end, and the success or failure texts, go to the same presenter.
 */
package com.obrevel.shopping.main.model;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.main.presenter.HomeActivityPresenter;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class HomeActivityInteractor {
	
	//1、判断用户是否登录  2、判断token是否失效 3、获取最新的用户数据
	public void panduanTokenData(LoginUser loginUser, final HomeActivityPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if(loginUser != null){
			params.addBodyParameter("token", loginUser.getToken());
		}
		
		// loginUser travels in dataValue so that onSuccess can copy the original token onto the
		// parsed user.
		RequestCallBack<String> callBack = new MyRequestCallBack<String>(new Object[]{loginUser}) {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onEndLoading();
					// Reported before the status and body are checked, so a later exception also
					// calls onDataFailure. For example, a null loginUser makes getToken throw
					// below.
					presenter.onDataSuccess("数据加载成功");
					if (data.statusCode == 200) {
						// The body is parsed only when the status is 200 and the text contains
						// "token"; otherwise nothing more happens.
						if(data.result!=null && data.result.indexOf("token")>=0){
							LoginUser user = Json2BeanUtil.getObject(data.result, LoginUser.class);
							user.setToken(((LoginUser) dataValue[0]).getToken());
							presenter.onUserByToken(user);
						}
					}
				} catch (Exception e) {
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,
				"https://m.mall.example/common/getLoginUser",
				params,
				callBack);
	}
	
	/**
	 * Keeps its constructor array in dataValue so anonymous subclasses can read it in their
	 * callbacks.
	 */
	abstract class MyRequestCallBack <T> extends RequestCallBack<T>{
		
		protected Object []dataValue;
		public MyRequestCallBack(Object[] data) {
			this.dataValue = data;
		}
		
	};
}
