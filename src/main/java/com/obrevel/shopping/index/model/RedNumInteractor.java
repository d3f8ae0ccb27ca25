/*
 * Asks the server about red packets for the current user and claims one by id, reporting to a
 * RedNumPresenter. Both methods post the token when a user is logged in, parse the reply with
 * fastjson and treat a serviceCode of "0" as success.
 */
package com.obrevel.shopping.index.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.index.bean.RedNumVo;
import com.obrevel.shopping.index.presenter.RedNumPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class RedNumInteractor {

	/**
	 * Runs without loading or failure callbacks, so the presenter hears either onRedNum or nothing
	 * at all.
	 */
	public void getRedNum(final RedNumPresenter presenter) {
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
 
		 
		RequestCallBack<String> callBack = new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String message) {
				System.out.println("红包下载数据提问失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					if (data.statusCode == 200) {
						JSONObject object = JSON.parseObject(data.result);
						
						String serviceCode = object.getString("serviceCode");
						boolean isServiceOk = "0".equalsIgnoreCase(serviceCode);
						if(isServiceOk){
							// member is read as a string and then parsed. A missing or non-numeric
							// value throws NumberFormatException, which the catch below only
							// prints.
							int member = Integer.valueOf(object.getString("member"));
							// onRedNum is called only when member is above zero; otherwise the
							// call ends with no callback.
							if(member>0){
								// cList is read back as a raw string and handed to Json2BeanUtil
								// together with RedNumVo.class.
								List<RedNumVo> list = Json2BeanUtil.getObjects(object.getString("cList"), RedNumVo.class);
								presenter.onRedNum(list);
								System.out.println("红包解析数据:"+list);
							}
							
						}
						
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/preferen/findChance", params, callBack);
	}
	/**
	 * Claims the red packet with the given id, sent as a decimal string. It uses the same loading
	 * and failure callbacks as the index requests.
	 */
	public void requestRedNum(int id,final RedNumPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("id", Integer.toString(id));
		 
		RequestCallBack<String> callBack = new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String message) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if (data.statusCode == 200) {
						JSONObject object = JSON.parseObject(data.result);
						
						String serviceCode = object.getString("serviceCode");
						boolean isServiceOk = "0".equalsIgnoreCase(serviceCode);
						// Any other serviceCode gets neither onRedReceived nor onDataFailure, only
						// the onDataSuccess already sent above.
						if(isServiceOk){
							presenter.onRedReceived();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/preferen/receive", params, callBack);
	}

}
