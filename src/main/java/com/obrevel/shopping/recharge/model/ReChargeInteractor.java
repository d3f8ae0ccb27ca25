/*
 * Posts a phone direct-fill order and reports the outcome to a ReChargePreseter. directfill
 * signals loading, sends a form with an optional login token, the phone and prodContent, and
 * returns at once; the callback later parses the JSON reply and calls the presenter's loading,
 * message and onDirectfill methods.
 */
package com.obrevel.shopping.recharge.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.recharge.presenter.ReChargePreseter;
import com.obrevel.shopping.utils.BusiUtil;

import java.math.BigDecimal;

/****
 * 充值相关使用接口功能
 * @ClassName: ReChargeInteractor 
 */
public class ReChargeInteractor {

	
	public void directfill(String phone,String prodContent,final ReChargePreseter presenter) {

		presenter.onStartLoading();
		//创建网络操作
		HttpUtils httpUtils =new HttpUtils();
		//获取参数
		RequestParams params =new RequestParams();
		//判断用户登录
		if (BusiUtil.getLoginUser()!=null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("prodContent", prodContent);
		
		RequestCallBack<String> handler = new RequestCallBack<String>(){
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				try {
					// End of loading and the success message fire before the status and
					// serviceCode are checked, so a failure message can follow them for the same
					// reply.
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					// Any status other than 200 ends here with no further callback.
					if (response.statusCode == 200) {
						JSONObject jsonObject =JSON.parseObject(response.result);
						String serviceCode =jsonObject.getString("serviceCode");
						// Only serviceCode "0" leads to onDirectfill with the order number and
						// amount; any other code is reported as a failure.
						if("0".equalsIgnoreCase(serviceCode)){
							String	orderSn=jsonObject.getString("orderSn");
							BigDecimal	orderAmount=jsonObject.getBigDecimal("orderAmount");
							presenter.onDirectfill(orderSn, orderAmount);
							
						}else{
							presenter.onDataFailure("下单失败");
						}
					} 
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		// Every result reaches the presenter only through the handler.
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/order/directfill", params,handler);
	
		
	}

	
}
