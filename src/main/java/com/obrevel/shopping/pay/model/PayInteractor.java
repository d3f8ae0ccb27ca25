/*
 * Requests a payment order from the server for one of three payment channels and hands the result
 * to a PayPresenter. Each public method follows the same path. It signals the start of loading and
 * builds a POST body with the order number, plus the token when a user is logged in. It then sends
 * the body asynchronously through xUtils HttpUtils, parses the JSON reply, and passes a
 * channel-specific field to the presenter only when serviceCode is "0". All progress and error
 * reporting goes back through the presenter passed on each call, and the class keeps no state
 * between calls.
 */
package com.obrevel.shopping.pay.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.pay.presenter.PayPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.Map;

public class PayInteractor {

	/**
	 * Callback base that stores its constructor arguments in dataValue; the three request methods
	 * create it with no arguments, so dataValue is an empty array there.
	 */
	abstract class MyRequestCallBack<T> extends RequestCallBack<T> {
		protected Object[] dataValue;

		public MyRequestCallBack(Object... data) {
			dataValue = data;
		}
	}

	/**
	 * 微信支付
	 * @param orderSn
	 * @param presenter
	 */
	public void payWxOrder(String orderSn, final PayPresenter presenter) {
		// Every path through the callbacks below reaches onEndLoading or onDataFailure, and in
		// PayPresenter both of these hide the progress display shown here.
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		// The token is added only when a user is logged in; otherwise the request carries orderSn
		// alone.
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken()); // 用户登录令牌
		}
		params.addBodyParameter("orderSn", orderSn); 
		// onFailure covers transport errors reported by xUtils; onSuccess handles any reply that
		// arrives, whatever its status code.
		RequestCallBack<String> callBack = new MyRequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onEndLoading();
					// Success is reported before the status code and serviceCode are checked, so
					// an onDataFailure can follow it for the same request.
					presenter.onDataSuccess("数据加载成功");
					// A status other than 200 ends the handling here, with no presenter call after
					// the success report above.
					if (data.statusCode == 200) {
						JSONObject object = JSON.parseObject(data.result);
						String serviceCode = object.getString("serviceCode");
						// Any serviceCode other than "0", including a missing one read as null,
						// goes to onDataFailure.
						if("0".equalsIgnoreCase(serviceCode)){
							String wx = object.getString("wx");
							// The wx value is a string that Json2BeanUtil.getKeyMaps turns into a
							// map, which the presenter forwards to the view's weixinPay.
							Map<String,String> map = Json2BeanUtil.getKeyMaps(wx);
							presenter.payWeixin(map);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				} catch (Exception e) {
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		// send is asynchronous, so this method returns at once and the callback runs later.
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/pay/wxpay4app", params, callBack);
	}
	/**
	 * 获得支付宝订单
	 * @param orderSn
	 * @param presenter
	 */
	public void payAliOrder(String orderSn, final PayPresenter presenter) {
		// Same flow as payWxOrder; only the endpoint and the reply field read on success differ.
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken()); // 用户登录令牌
		}
		params.addBodyParameter("orderSn", orderSn); 
		RequestCallBack<String> callBack = new MyRequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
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
						if("0".equalsIgnoreCase(serviceCode)){
							// The ali string goes to the presenter unchanged.
							String ali = object.getString("ali");
							presenter.payAli(ali);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				} catch (Exception e) {
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/pay/alipay4app", params, callBack);
	}
	/**
	 * 获得银联订单
	 * @param orderSn
	 * @param presenter
	 */
	public void payUnoinOrder(String orderSn, final PayPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken()); // 用户登录令牌
		}
		params.addBodyParameter("orderSn", orderSn); 
		RequestCallBack<String> callBack = new MyRequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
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
						if("0".equalsIgnoreCase(serviceCode)){
							// The tn string goes unchanged to the presenter's unionPay.
							String tn = object.getString("tn");
							presenter.unionPay(tn);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				} catch (Exception e) {
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/pay/union4app", params, callBack);
	}
}
