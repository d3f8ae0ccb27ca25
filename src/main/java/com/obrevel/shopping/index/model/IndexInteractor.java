/*
 * Fetches home-page data from the server by POST with xUtils and turns the JSON into view objects
 * for an IndexPresenter. Each public method first calls onStartLoading and sends the logged-in
 * user's token when there is one. When a reply arrives it calls onEndLoading and onDataSuccess
 * before it checks the status and serviceCode. Only a 200 reply whose serviceCode is "0" reaches a
 * data callback. A failed request, another serviceCode or any parse exception ends in
 * onDataFailure, and a reply with another HTTP status gets no further callback.
 */
package com.obrevel.shopping.index.model;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.index.presenter.IndexPresenter;
import com.obrevel.shopping.main.bean.FloorVo;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.bean.PicSliderVo;
import com.obrevel.shopping.utils.BusiUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexInteractor {

 
	/**
	 * Loads the full home page: the slider, hot, partition and store lists, plus two kinds of
	 * category floors, all gathered into one IndexVo.
	 */
	public void getIndex1201(final IndexPresenter presenter){
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		// With no logged-in user, the request goes out with no token field at all.
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		RequestCallBack<String> callBack = new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException exception, String message) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					// Loading ends and the success message goes out as soon as any reply arrives,
					// before the status or JSON is checked. A later parse error therefore sends
					// onDataFailure after that message.
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if (data.statusCode == 200) {
						JSONObject jsonObject = new JSONObject(data.result);
						// getString, getInt and getJSONArray throw when a key is missing, and the
						// catch below turns that into onDataFailure. Every key read here must
						// therefore be in the reply.
						String serviceCode = jsonObject.getString("serviceCode");
						// The comparison ignores case, and "0" is the only serviceCode treated as
						// success.
						boolean isServiceOk = "0".equalsIgnoreCase(serviceCode);
						if (isServiceOk) {
							IndexVo indexVo = new IndexVo();
							indexVo.setServiceCode(jsonObject.getString("serviceCode"));
							JSONArray arraySlider = jsonObject.getJSONArray("listSlider");
							for (int i = 0; i < arraySlider.length(); i++) {
								JSONObject o = arraySlider.getJSONObject(i);
								PicSliderVo vo = new PicSliderVo();
								vo.setPicName(o.getString("picName"));
								vo.setPicUrl(o.getString("picUrl"));
								vo.setPicOrder(o.getInt("picOrder"));
								vo.setToType(o.getInt("toType"));
								vo.setWapUrl(o.getString("wapUrl"));
								vo.setAdUrl(o.getString("adUrl"));
								vo.setIosUrl(o.getString("iosUrl"));
								indexVo.getListSlider().add(vo);
							}
							// Hot, partition and store entries all use HotSaleProVo and read the
							// slider's fields plus payPrice and price, which are kept as strings.
							JSONArray arrayHot = jsonObject.getJSONArray("listHot");
							for (int i = 0; i < arrayHot.length(); i++) {
								JSONObject o = arrayHot.getJSONObject(i);
								HotSaleProVo vo = new HotSaleProVo();
								vo.setPicName(o.getString("picName"));
								vo.setPicUrl(o.getString("picUrl"));
								vo.setPicOrder(o.getInt("picOrder"));
								vo.setToType(o.getInt("toType"));
								vo.setWapUrl(o.getString("wapUrl"));
								vo.setAdUrl(o.getString("adUrl"));
								vo.setIosUrl(o.getString("iosUrl"));
								vo.setPayPrice(o.getString("payPrice"));
								vo.setPrice(o.getString("price"));
								indexVo.getListHot().add(vo);
							}
							JSONArray arrayPartition = jsonObject.getJSONArray("listPartition");
							for (int i = 0; i < arrayPartition.length(); i++) {
								JSONObject o = arrayPartition.getJSONObject(i);
								HotSaleProVo vo = new HotSaleProVo();
								vo.setPicName(o.getString("picName"));
								vo.setPicUrl(o.getString("picUrl"));
								vo.setPicOrder(o.getInt("picOrder"));
								vo.setToType(o.getInt("toType"));
								vo.setWapUrl(o.getString("wapUrl"));
								vo.setAdUrl(o.getString("adUrl"));
								vo.setIosUrl(o.getString("iosUrl"));
								vo.setPayPrice(o.getString("payPrice"));
								vo.setPrice(o.getString("price"));
								indexVo.getListPartition().add(vo);
							}
							
							JSONArray listStore = jsonObject.getJSONArray("listStore");
							for (int i = 0; i < listStore.length(); i++) {
								JSONObject o = listStore.getJSONObject(i);
								HotSaleProVo vo = new HotSaleProVo();
								vo.setPicName(o.getString("picName"));
								vo.setPicUrl(o.getString("picUrl"));
								vo.setPicOrder(o.getInt("picOrder"));
								vo.setToType(o.getInt("toType"));
								vo.setWapUrl(o.getString("wapUrl"));
								vo.setAdUrl(o.getString("adUrl"));
								vo.setIosUrl(o.getString("iosUrl"));
								vo.setPayPrice(o.getString("payPrice"));
								vo.setPrice(o.getString("price"));
								indexVo.getListStore().add(vo);
							}
							// Activity floors carry a category id, a name and an rgb value. Each
							// has its own listPro array, and those items also read picTag.
							JSONArray arrayActivity = jsonObject.getJSONArray("listActivity");
							for (int i = 0; i < arrayActivity.length(); i++) {
								JSONObject o = arrayActivity.getJSONObject(i);
								FloorVo floor = new FloorVo();
								floor.setCateId(o.getInt("cateId"));
								floor.setCateName(o.getString("cateName"));
								floor.setRgb(o.getString("rgb"));
								JSONArray array = o.getJSONArray("listPro");
								for (int j = 0; j < array.length(); j++) {
									JSONObject t = array.getJSONObject(j);
									HotSaleProVo vo = new HotSaleProVo();
									vo.setPicName(t.getString("picName"));
									vo.setPicTag(t.getString("picTag"));
									vo.setPicUrl(t.getString("picUrl"));
									vo.setPicOrder(t.getInt("picOrder"));
									vo.setToType(t.getInt("toType"));
									vo.setWapUrl(t.getString("wapUrl"));
									vo.setAdUrl(t.getString("adUrl"));
									vo.setIosUrl(t.getString("iosUrl"));
									vo.setPayPrice(t.getString("payPrice"));
									vo.setPrice(t.getString("price"));
									floor.getListPro().add(vo);
								}
								indexVo.getListActivity().add(floor);
							}
							// Product floors are parsed like activity floors but also read
							// subName, and they go into a separate list of the IndexVo.
							JSONArray arrayProduct = jsonObject.getJSONArray("listProduct");
							for (int i = 0; i < arrayProduct.length(); i++) {
								JSONObject o = arrayProduct.getJSONObject(i);
								FloorVo floor = new FloorVo();
								floor.setCateId(o.getInt("cateId"));
								floor.setCateName(o.getString("cateName"));
								floor.setSubName(o.getString("subName"));
								floor.setRgb(o.getString("rgb"));
								JSONArray array = o.getJSONArray("listPro");
								for (int j = 0; j < array.length(); j++) {
									JSONObject t = array.getJSONObject(j);
									HotSaleProVo vo = new HotSaleProVo();
									vo.setPicName(t.getString("picName"));
									vo.setPicTag(t.getString("picTag"));
									vo.setPicUrl(t.getString("picUrl"));
									vo.setPicOrder(t.getInt("picOrder"));
									vo.setToType(t.getInt("toType"));
									vo.setWapUrl(t.getString("wapUrl"));
									vo.setAdUrl(t.getString("adUrl"));
									vo.setIosUrl(t.getString("iosUrl"));
									vo.setPayPrice(t.getString("payPrice"));
									vo.setPrice(t.getString("price"));
									floor.getListPro().add(vo);
								}
								indexVo.getListProduct().add(floor);
							}
							// The presenter gets the IndexVo only after every array has parsed. A
							// missing field anywhere throws away everything read so far.
							presenter.onIndexData(
									 
									indexVo
									);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				} 
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/index1201Data", params, callBack );
	}
	
	/**
	 * Loads the sub page named by sub. It returns its top slider list and its product list to the
	 * presenter as two separate lists, not as an IndexVo.
	 */
	public void getIndexSub(final String sub,final IndexPresenter presenter){
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("sub", sub);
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
						JSONObject jsonObject = new JSONObject(data.result);
						String serviceCode = jsonObject.getString("serviceCode");
						boolean isServiceOk = "0".equalsIgnoreCase(serviceCode);
						if (isServiceOk) {
							// listTop is read with the same fields and type as the home-page
							// slider.
							JSONArray arraySlider = jsonObject.getJSONArray("listTop");
							List<PicSliderVo> topList = new LinkedList<PicSliderVo>();
							for (int i = 0; i < arraySlider.length(); i++) {
								JSONObject o = arraySlider.getJSONObject(i);
								PicSliderVo vo = new PicSliderVo();
								vo.setPicName(o.getString("picName"));
								vo.setPicUrl(o.getString("picUrl"));
								vo.setPicOrder(o.getInt("picOrder"));
								vo.setToType(o.getInt("toType"));
								vo.setWapUrl(o.getString("wapUrl"));
								vo.setAdUrl(o.getString("adUrl"));
								vo.setIosUrl(o.getString("iosUrl"));
								topList.add(vo);
							}
							
							// Unlike floor items, these product entries read no picTag.
							JSONArray arrayPro = jsonObject.getJSONArray("listPro");
							List<HotSaleProVo> listPro = new LinkedList<HotSaleProVo>();
							for (int j = 0; j < arrayPro.length(); j++) {
								JSONObject t = arrayPro.getJSONObject(j);
								HotSaleProVo vo = new HotSaleProVo();
								vo.setPicName(t.getString("picName"));
								vo.setPicUrl(t.getString("picUrl"));
								vo.setPicOrder(t.getInt("picOrder"));
								vo.setToType(t.getInt("toType"));
								vo.setWapUrl(t.getString("wapUrl"));
								vo.setAdUrl(t.getString("adUrl"));
								vo.setIosUrl(t.getString("iosUrl"));
								vo.setPayPrice(t.getString("payPrice"));
								vo.setPrice(t.getString("price"));
								listPro.add(vo);
							}
						    
							presenter.onIndexDataSub(topList, listPro);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				} 
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/index1201Sub", params, callBack );
	}
	
	/**
	 * Sends a keyword search. On success the presenter gets the keyword back, not anything from
	 * the reply body.
	 */
	public void getSearchInter(final String keyword,final IndexPresenter presenter){
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("keyword", keyword);
		// The keyword is captured through MyRequestCallBack's varargs constructor and becomes
		// dataValue[0].
		RequestCallBack<String> callBack = new MyRequestCallBack<String>(keyword) {
			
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
						JSONObject jsonObject = new JSONObject(data.result);
						String serviceCode = jsonObject.getString("serviceCode");
						boolean isServiceOk = "0".equalsIgnoreCase(serviceCode);
						if (isServiceOk) {
							// dataValue[0] is the keyword string passed at construction, so this
							// cast always holds here.
							presenter.ongetSearch((String) dataValue[0]);
						}else{
							presenter.onDataFailure("获取数据失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				} 
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/goods/getProductList", params, callBack );
	}
	
	/**
	 * A base callback that keeps its constructor arguments in dataValue so that anonymous
	 * subclasses can read them when the reply arrives. As an inner class, it also holds a
	 * reference to its IndexInteractor.
	 */
	abstract class MyRequestCallBack<T> extends RequestCallBack<T>{
		protected Object[] dataValue;
		public MyRequestCallBack(Object... dataValue) {
			this.dataValue=dataValue;
		}
	}
}
