/*
 * Fetches one promotional activity by id and reports the outcome to PreferentailPresenter. The
 * presenter hears that loading started before the POST is sent. The xUtils callback then ends
 * loading, reports success or failure, and parses the JSON body. When serviceCode is "0", the
 * first entry of activityList goes to onActivity.
 */
package com.obrevel.shopping.goods.activity.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.goods.activity.bean.ActivityInfo;
import com.obrevel.shopping.goods.activity.presenter.PreferentailPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class PreferentailInteractor {
	public void getActivity(String activityId, final PreferentailPresenter presenter){
		presenter.onStartLoading();
		 HttpUtils xUtilsHttp = new HttpUtils();
		 RequestParams params = new RequestParams(); 
		 // The login token is added only for a logged-in user; otherwise the request body is
		 // empty.
		 if(BusiUtil.getLoginUser() != null){
				params.addBodyParameter("token", 
						BusiUtil.getLoginUser().getToken());
			}
		 RequestCallBack<String> callBack = new RequestCallBack<String>() {
				
				@Override
				public void onFailure(HttpException e, String s) {
					presenter.onEndLoading();
					presenter.onDataFailure("获取数据失败");
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> data) {
					try{
						presenter.onEndLoading();
						// Success is reported before the status code and serviceCode are checked,
						// so a later parse exception also triggers onDataFailure.
						presenter.onDataSuccess("数据加载成功");
						if(data.statusCode == 200){ 
							JSONObject jo = JSON.parseObject(data.result);
							String serviceCode = jo.getString("serviceCode");
							if("0".equalsIgnoreCase(serviceCode)){
								List<ActivityInfo> alist = Json2BeanUtil.getObjects(
									jo.getString("activityList"), ActivityInfo.class);
								// An empty activityList produces no onActivity call, so the view
								// is left unfilled.
								if(alist.size() > 0){
									presenter.onActivity(alist.get(0));
								}
							}
						}
					}catch(Exception e){
						e.printStackTrace();
						presenter.onDataFailure("获取数据失败");
					}
				}
			};
		// The activity id is appended right after the question mark and forms the whole query
		// string.
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, 
		        "https://m.shop.example/activityJson?"+activityId, 
		        params, 
		        callBack);
		
	}
}
