/*
 * Loads the logged-in user's saved items of one type by POSTing the type and, when a user is
 * logged in, the session token, then parses the JSON reply and hands the list to the presenter's
 * goods or store method, chosen by that same type. The presenter gets onStartLoading before the
 * request and, once a reply or error arrives, onEndLoading followed by onDataSuccess or
 * onDataFailure.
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
import com.obrevel.shopping.mine.collect.bean.WebCollectVo;
import com.obrevel.shopping.mine.collect.presenter.CollectPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class CollectInteractor {

	public void initData(final String ctype, final CollectPresenter presenter) {
		presenter.onStartLoading();

		HttpUtils xUtilsHttp = new HttpUtils();

		RequestParams params = new RequestParams();
		// Without a logged-in user the request carries only itemType.
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("itemType", ctype);

		// Built with no extra values, so dataValue here is an empty array.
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
					// Success is reported only for a 200 status with serviceCode "0"; anything
					// else reports failure.
					if(responseInfo.statusCode == 200){
						JSONObject jsonObj= JSON.parseObject(responseInfo.result);
						if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
							List<WebCollectVo> collectList = Json2BeanUtil.getObjects(jsonObj.getString("collectList"), WebCollectVo.class);
							presenter.onDataSuccess("数据加载成功");
							// A type other than "goods" or "store" still reports success but hands
							// the list to neither view.
							if (ctype.equals("goods")) {
								presenter.initCollectGoodsList(collectList);
							} else if (ctype.equals("store")) {
								presenter.initCollectStoreList(collectList);
							}
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}else{
						presenter.onDataFailure("获取数据失败");
					}
				} catch (Exception e) {
					presenter.onDataFailure("获取数据失败");
				}
			}
		};

		xUtilsHttp.send(HttpRequest.HttpMethod.POST,
				"https://m.shop.example/mine/collectList",
				params,callBack);
	}

	/**
	 * Keeps the values given at construction in dataValue for the callback methods to read.
	 */
	abstract class MyRequestCallBack<T> extends RequestCallBack<T>{

		protected Object[] dataValue;

		public MyRequestCallBack(Object ... dataValue){
			this.dataValue = dataValue;
		}
	}
}
