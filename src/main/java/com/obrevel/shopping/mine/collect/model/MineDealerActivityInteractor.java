/*
 * Loads the dealer's store summary: POSTs the token when a user is logged in, then reads two
 * objects from the JSON reply, storeVo as StatStoreData and flows as StatBrowse, and gives both to
 * the presenter's initViewData. Loading start is signalled before sending; end of loading and
 * success are signalled on any reply before its status or serviceCode is checked.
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
import com.obrevel.shopping.mine.dealer.bean.StatBrowse;
import com.obrevel.shopping.mine.dealer.bean.StatStoreData;
import com.obrevel.shopping.mine.dealer.presenter.MineDealerActivityPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class MineDealerActivityInteractor {

	public void initData(final MineDealerActivityPresenter presenter) {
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
					presenter.onDataSuccess("数据加载成功");
					// A non-200 status produces no further call, leaving the earlier success as
					// the only outcome.
					if(responseInfo.statusCode == 200){
						JSONObject jsonObj= JSON.parseObject(responseInfo.result);
						if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
							StatStoreData storeData = Json2BeanUtil.getObject(jsonObj.getString("storeVo"), StatStoreData.class);
							StatBrowse flows = Json2BeanUtil.getObject(jsonObj.getString("flows"), StatBrowse.class);

							// Argument order is flows first, then store data, the reverse of the
							// parsing order.
							presenter.initViewData(flows, storeData);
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
				"https://m.shop.example/mine/index",
				params,callBack);
	}

	abstract class MyRequestCallBack<T> extends RequestCallBack<T>{

		protected Object[] dataValue;

		public MyRequestCallBack(Object ... dataValue){
			this.dataValue = dataValue;
		}
	}
}
