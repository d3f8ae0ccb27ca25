/*
 * Fetches dealer statistics over HTTP with xUtils and reports the outcome to
 * MineDealerActivityPresenter. Each method calls onStartLoading and posts the login token when a
 * user is logged in. On completion it calls onEndLoading, then onDataSuccess or onDataFailure.
 * initData maps the storeVo and flows objects of a serviceCode 0 reply into StatStoreData and
 * StatBrowse and passes both to presenter.initViewData. initStat parses orderStat, storeStat and
 * browse the same way.
 */
package com.obrevel.shopping.mine.dealer.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.mine.dealer.bean.StatBrowse;
import com.obrevel.shopping.mine.dealer.bean.StatStoreData;
import com.obrevel.shopping.mine.dealer.presenter.MineDealerActivityPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class MineDealerActivityInteractor {

	public void initData(final MineDealerActivityPresenter presenter) {
		presenter.onStartLoading();
		
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Without a logged-in user the request is sent with no body parameters.
		if(BusiUtil.getLoginUser() != null){
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		RequestCallBack<String> callBack = new MyRequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try{
					// Loading ends and success is reported before the status is checked, so a
					// non-200 reply still counts as a success with no view update.
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if(responseInfo.statusCode == 200){
						JSONObject json = JSON.parseObject(responseInfo.result);
						// serviceCode is read as a string. A missing key gives null, which
						// equalsIgnoreCase treats as unequal, so the failure branch runs.
						if("0".equalsIgnoreCase(json.getString("serviceCode"))){
							StatStoreData storeData = Json2BeanUtil.getObject(json.getString("storeVo"), StatStoreData.class);
							StatBrowse browser = Json2BeanUtil.getObject(json.getString("flows"), StatBrowse.class);
							presenter.initViewData(browser, storeData);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				}catch(Exception e){
					// Any exception from parsing or mapping, such as a body that is not a JSON
					// object, is reported as a failure after loading has already ended.
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/mine/index",params,callBack);
	}
	
	public void initStat(final MineDealerActivityPresenter presenter) {
		presenter.onStartLoading();

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser() != null){
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		RequestCallBack<String> callBack = new MyRequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try{
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if(responseInfo.statusCode == 200){
						JSONObject json = JSON.parseObject(responseInfo.result);
						if("0".equalsIgnoreCase(json.getString("serviceCode"))){
							StatStoreData orderStat = Json2BeanUtil.getObject(json.getString("orderStat"), StatStoreData.class);
							StatStoreData storeStat = Json2BeanUtil.getObject(json.getString("storeStat"), StatStoreData.class);
							StatBrowse browse = Json2BeanUtil.getObject(json.getString("browse"), StatBrowse.class);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				}catch(Exception e){
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		httpUtils.send(HttpRequest.HttpMethod.POST,"",params,callBack);
	}
	/**
	 * Inner, non-static callback base that keeps any constructor arguments in dataValue. Both
	 * callbacks here pass none, so dataValue is an empty array.
	 */
	abstract class MyRequestCallBack<T> extends RequestCallBack<T>{
		protected Object[] dataValue;
		public MyRequestCallBack(Object...data){
			dataValue = data;
		}
	}
}
