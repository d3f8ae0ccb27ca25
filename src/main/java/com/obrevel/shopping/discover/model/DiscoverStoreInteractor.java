/*
 * Fetches the discover screens' store data over xUtils HTTP and passes the decoded results back to
 * a DiscoverStoreListPresenter. Each method builds its own request parameters, adds the logged-in
 * user's token when there is one, and sends the request asynchronously. The callback runs later:
 * it first tells the presenter that loading has ended, then parses the JSON body and passes either
 * decoded beans or an empty result to the matching presenter method. Only getStoreList wraps its
 * request in onStartLoading and onEndLoading; the other two methods rely on onDataSuccess or
 * onDataFailure to hide the progress indicator.
 */
package com.obrevel.shopping.discover.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.discover.presenter.DiscoverStoreListPresenter;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.store.model.WebStoreVo;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.LinkedList;
import java.util.List;

public class DiscoverStoreInteractor {
	
	
	/**
	 * 获取店铺列表
	 */
	public void getStoreList(final DiscoverStoreListPresenter presenter){
		// Progress is shown before sending. Every callback path hides it again through
		// onEndLoading, onDataSuccess or onDataFailure.
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		//如果用户已登录，则带上token
		if (BusiUtil.getLoginUser() != null) {
			// An anonymous caller sends no token, so this request then carries no parameters at
			// all.
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		
		RequestCallBack<String> callBack = new  RequestCallBack<String>() {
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
					// onDataSuccess has already run at this point, so a non-200 reply hides the
					// progress indicator but never reaches onStoreList.
					if (data.statusCode == 200) {
						JSONObject jsonObj = JSON.parseObject(data.result);
						String serviceCode = jsonObj.getString("serviceCode");
						// A serviceCode of "0" means the storeList field is present. Any other
						// code, including a missing one, yields an empty LinkedList, so the view
						// is still given a list to render.
						if ("0".equalsIgnoreCase(serviceCode)) {
							List<WebStoreVo> storelist = Json2BeanUtil.getObjects(jsonObj.getString("storeList"), WebStoreVo.class);
							presenter.onStoreList(storelist);
						}
						else {
							List<WebStoreVo> storelist = new LinkedList<WebStoreVo>();
							presenter.onStoreList(storelist);
						}
					}
				}catch (Exception e) {
					// Any exception from parsing or from the presenter lands here. The progress
					// indicator was already hidden by the calls at the top of the try block.
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		String url = "https://m.shop.example/store/slist";
		
		// send returns immediately and the callback runs later, so no code after this call can
		// assume the list has loaded.
		xUtilsHttp.send(HttpRequest.HttpMethod.GET, url, params, callBack);
	}
	
	
	
	/**
	 * 获取商店信息
	 */
	public void getStore(String  storeId, final DiscoverStoreListPresenter presenter){
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		//如果用户已登录，则带上token
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		// storeId is the decimal string built by the presenter. It is added whether or not a token
		// was added.
		params.addBodyParameter("storeId", storeId);
		
		RequestCallBack<String> callBack = new  RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String message) {
				presenter.onDataFailure("数据加载失败");
			}
			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onDataSuccess("数据加载成功");
					if (data.statusCode == 200) {
						JSONObject jsonObj = JSON.parseObject(data.result);
						String serviceCode = jsonObj.getString("serviceCode");
						// On serviceCode "0", storeVo and goodsList are each decoded from their
						// own JSON string field. On any other code, onStore(null, null) is called
						// and the goods screen skips rendering.
						if ("0".equalsIgnoreCase(serviceCode)) {
							WebStoreVo store = Json2BeanUtil.getObject(jsonObj.getString("storeVo"), WebStoreVo.class);
							List<EsGoodsVo> goodslist = Json2BeanUtil.getObjects(jsonObj.getString("goodsList"), EsGoodsVo.class);
							presenter.onStore(store, goodslist);
						}
						else {
							presenter.onStore(null, null);
						}
					}
				}catch (Exception e) {
					// The trace is printed and then failure is reported. Unlike getStoreList, no
					// onEndLoading is called here, because this method never called
					// onStartLoading.
					e.printStackTrace();
					presenter.onDataFailure("数据加载失败");
				}
			}
		};
		String url = "https://m.shop.example/store/sdetail";
		
		// The store detail request and the description request are both sent as POST with the same
		// parameters; only the endpoint differs.
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}
	
	
	
	/**
	 * 获取商店详情
	 */
	public void getStoreDesc(String  storeId, final DiscoverStoreListPresenter presenter){
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		//如果用户已登录，则带上token
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("storeId", storeId);
		
		RequestCallBack<String> callBack = new  RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String message) {
				presenter.onDataFailure("数据加载失败");
			}
			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onDataSuccess("数据加载成功");
					if (data.statusCode == 200) {
						JSONObject jsonObj = JSON.parseObject(data.result);
						String serviceCode = jsonObj.getString("serviceCode");
						if ("0".equalsIgnoreCase(serviceCode)) {
							WebStoreVo storevo = Json2BeanUtil.getObject(jsonObj.getString("storeVo"), WebStoreVo.class);
							presenter.onStoreDesc(storevo);
						}
						else {
							// A null store reaches renderStoreDesc, which then leaves the
							// description screen as it was inflated.
							presenter.onStoreDesc(null);
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("数据加载失败");
				}
			}
		};
		String url = "https://m.shop.example/store/sdesc";
		
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}
}
