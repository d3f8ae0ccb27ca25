/*
 * Fetches the browsing history with a POST that carries the token when a user is logged in, parses
 * the historyList field into History objects and passes them to the presenter. Loading start is
 * signalled before sending; on a reply, end of loading and success are both signalled before any
 * check.
 */
package com.obrevel.shopping.mine.collect.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.mine.collect.bean.History;
import com.obrevel.shopping.mine.collect.presenter.FootPrintPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class FootPrintInteractor {

	public void initData(final FootPrintPresenter presenter) {
		presenter.onStartLoading();

		HttpUtils xUtilsHttp = new HttpUtils();

		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}

		RequestCallBack<String> callBack = new MyRequestCallBack<String>(){

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try{
					presenter.onEndLoading();
					// Sent before the status check, so a non-200 reply ends with success and no
					// list, while a non-zero serviceCode or a thrown exception adds onDataFailure
					// after it.
					presenter.onDataSuccess("数据加载成功");
					if(responseInfo.statusCode == 200){
						JSONObject jsonObj= JSON.parseObject(responseInfo.result);
						if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
							List<History> historyList = Json2BeanUtil.getObjects(jsonObj.getString("historyList"), History.class);
							presenter.historyList(historyList);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				} catch (Exception e) {
					presenter.onDataFailure("获取数据失败");
				}
			}
		};

		xUtilsHttp.send(HttpRequest.HttpMethod.POST,
				"https://m.shop.example/mine/historyList",
				params,callBack);
	}

	/**
	 * Holds the varargs given at construction; the callback above passes none.
	 */
	abstract class MyRequestCallBack<T> extends RequestCallBack<T>{

		protected Object[] dataValue;

		public MyRequestCallBack(Object ... dataValue){
			this.dataValue = dataValue;
		}
	}
}
