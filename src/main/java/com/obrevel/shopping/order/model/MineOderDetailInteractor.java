/*
 * Loads one order's details. It posts orderId and, when logged in, the token to the detail
 * endpoint, and on an HTTP 200 reply maps the oDetail object to MineOderDetailVo for the
 * presenter. Only a transport failure reaches onDataFailure.
 */
package com.obrevel.shopping.order.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.mine.bean.MineOderDetailVo;
import com.obrevel.shopping.order.presenter.MineOderDetailPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class MineOderDetailInteractor {
	
	public MineOderDetailInteractor(){}
	
	public void getMineOderDetail(long orderId, final MineOderDetailPresenter presenter){
		
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser()!=null)
	      params.addBodyParameter("token",  BusiUtil.getLoginUser().getToken());
		// The long id is sent as its decimal string, e.g. 1024 becomes "1024".
		params.addBodyParameter("orderId", Long.toString(orderId));
		
		RequestCallBack<String> callBack = new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("我的订单详情数据下载失败");
				presenter.onDataFailure("我的订单详情数据加载失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					if(data.statusCode==200){
                       
						JSONObject obj = JSON.parseObject(data.result);
				       obj.getIntValue("serviceCode");
				       String strDetail = obj.getString("oDetail");
					    // A non-empty oDetail is the only condition for delivery; serviceCode does
					    // not decide it. A reply with an empty or missing oDetail produces no
					    // callback at all.
					    if(!TextUtils.isEmpty(strDetail)){
					    	MineOderDetailVo info = Json2BeanUtil.getObject(strDetail,MineOderDetailVo.class);
					     	presenter.onMineOderDetail(info); 
					    }
				       
					}
				} catch (Exception e) {
					// Parse errors are printed only, with no presenter callback.
					e.printStackTrace();
				}
			}
		};
		
		String URL = "https://mall.example/order/orderDetail";
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,URL ,params,callBack);
		
	}

}
