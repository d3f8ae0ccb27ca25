/*
 * Loads the "mine" page data. It posts the logged-in user's token, or no token when there is no
 * user. When serviceCode is "0", it uses storeVo.ownerType to decide which sections the presenter
 * hides and passes three counts to initViewNum. Loading and status texts go to the same
 * MineActivityPresenter.
 */
package com.obrevel.shopping.main.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.main.presenter.MineActivityPresenter;
import com.obrevel.shopping.store.model.WebStoreVo;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class MineActivityInteractor {
	
	//1、获取查询的数据和店主信息
	public void initViewData(final MineActivityPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser() != null){
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		// The empty array only satisfies the constructor; these callbacks read no dataValue.
		RequestCallBack<String> callBack = new MyRequestCallBack<String>(new Object[0]) {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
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
						try {
							// "0".equalsIgnoreCase returns false for a missing (null) serviceCode,
							// so that case reports failure.
							if("0".equalsIgnoreCase(object.getString("serviceCode"))){
								//是否是微商
								WebStoreVo store = Json2BeanUtil.getObject(object.getString("storeVo"), WebStoreVo.class);
								// Hiding rules: no store hides both sections, type 0 calls
								// goneWeiShang, type 1 hides both, type 2 calls goneDealers, and
								// any other type hides nothing.
								if(store == null){
									presenter.goneWeiShang();
									presenter.goneDealers();
								}else{
									// A null ownerType throws here. The inner catch only prints
									// the error, so initViewNum is skipped and no failure text is
									// sent.
									if(store.getOwnerType().intValue() == 0){//普通商家
										presenter.goneWeiShang();
									}else if(store.getOwnerType().intValue() == 1){//代理商
										presenter.goneDealers();
										presenter.goneWeiShang();
									}else if(store.getOwnerType().intValue() == 2){//维商
										presenter.goneDealers();
									}
								}
								// Each count is fetched as a raw string and decoded again through
								// Json2BeanUtil. They are read in fp, goods, store order but
								// passed as cgoodsNum, cstoreNum, fpNum.
								String fpNum = Json2BeanUtil.getObject(object.getString("fpNum"), String.class);
								String cgoodsNum = Json2BeanUtil.getObject(object.getString("cgoodsNum"), String.class);
								String cstoreNum = Json2BeanUtil.getObject(object.getString("cstoreNum"), String.class);
								//初始化
								presenter.initViewNum(cgoodsNum, cstoreNum, fpNum);
							}else{
								presenter.onDataFailure("获取数据失败");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,
				"https://m.mall.example/mine/index",
				params,
				callBack);
	}
	
	/**
	 * Keeps its constructor array in dataValue for anonymous subclasses to read in their
	 * callbacks.
	 */
	abstract class MyRequestCallBack <T> extends RequestCallBack<T>{
		
		protected Object []dataValue;
		public MyRequestCallBack(Object[] data) {
			this.dataValue = data;
		}
		
	};
}
