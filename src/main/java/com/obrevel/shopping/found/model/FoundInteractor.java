/*
 * Fetches the found list with a parameterless POST through xUtils and reports every stage back to
 * the presenter it is given. Loading start is signalled before the request is sent. When a
 * response arrives, the callback ends loading and reports success. Then, for HTTP 200, it parses
 * the JSON body and passes a list to onFoundList.
 */
package com.obrevel.shopping.found.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.found.bean.FoundList;
import com.obrevel.shopping.found.presenter.FoundPresenter;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.ArrayList;
import java.util.List;

public class FoundInteractor {
	
	public void getFounds(final FoundPresenter presenter){
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params=new RequestParams();
		RequestCallBack<String>callBack=new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if(data.statusCode==200){
						JSONObject object=JSON.parseObject(data.result);
						String serviceCode=object.getString("serviceCode");
						// A serviceCode of "0" (in any case) maps the listTop array to FoundList
						// beans. Any other code still calls onFoundList, with an empty list, so
						// renderFounds returns and the cards already shown stay.
						if("0".equalsIgnoreCase(serviceCode)){
							List<FoundList>foundlist=Json2BeanUtil.getObjects(object.getString("listTop"),FoundList.class);
							presenter.onFoundList(foundlist);
						}else{
							List<FoundList>foundlist=new ArrayList<FoundList>();
							presenter.onFoundList(foundlist);
						}
					}
				} catch (Exception e) {
					// A JSON parse or bean-mapping failure lands here, and onFoundList is then not
					// called.
					presenter.onDataFailure("获取数据失败");
				} 
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "http://m.shop.example/found", params,callBack);
	}
}
