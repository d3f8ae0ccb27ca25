/*
 * Fetches the logged-in user's order list for one status. It posts to the order endpoint with the
 * status in the query string and the token in the body. On an HTTP 200 reply whose serviceCode is
 * 0, it parses the oGoodsList array and hands it to the presenter. Transport failures go to
 * onDataFailure; other outcomes never reach the presenter.
 */
package com.obrevel.shopping.order.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.mine.bean.MineOderAllListVo;
import com.obrevel.shopping.order.presenter.MineOderAllPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class MineOderAllInteractor {
	
	public MineOderAllInteractor(){}
	
	public void getMineOderAll(final MineOderAllPresenter presenter,int status){
		
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		
		// Without a logged-in user, the request goes out with no token field.
		if(BusiUtil.getLoginUser()!=null)
	      params.addBodyParameter("token",  BusiUtil.getLoginUser().getToken());
		
		RequestCallBack<String> callBack = new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("我的订单数据下载失败");
				presenter.onDataFailure("我的订单数据加载失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					if(data.statusCode==200){
						JSONObject obj = JSON.parseObject(data.result);
				       // fastjson's getIntValue yields 0 for a missing key, so a reply without
				       // serviceCode is treated as success.
				       int serviceCode = obj.getIntValue("serviceCode");
				       if(serviceCode ==0){
					        String strOderList = obj.getString("oGoodsList");
					    	List<MineOderAllListVo> mineoderstorelist = Json2BeanUtil.getObjects(strOderList,MineOderAllListVo.class);
					    	presenter.onMineOderAll(mineoderstorelist);
				       }
					}
				} catch (Exception e) {
					// Parse or presenter errors are only printed; the presenter gets no failure
					// callback.
					e.printStackTrace();
				}
			}
		};
		
		// status is appended to the query string, e.g. status 3 gives ...oGoods4Buy?status=3,
		// while the token travels in the POST body.
		String URL = "https://mall.example/order/oGoods4Buy?status="+status;
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,URL ,params,callBack);
		
	}

}
