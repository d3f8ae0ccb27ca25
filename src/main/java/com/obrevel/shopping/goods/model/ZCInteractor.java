/*
 * Loads one article with an asynchronous xUtils POST and passes it, parsed as WebGywm, to
 * ZCPresenter.onZCContent. The request is bracketed by onStartLoading and onEndLoading, and the
 * token is added when a user is logged in.
 */
package com.obrevel.shopping.goods.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.goods.presenter.ZCPresenter;
import com.obrevel.shopping.mine.bean.WebGywm;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class ZCInteractor {

	public void getZC(final ZCPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		// The article is selected by this fixed aid parameter, and the reply is read under its
		// article key below.
		params.addBodyParameter("aid", "158");
		RequestCallBack<String> callBack = new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				try {
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if (arg0.statusCode == 200) {
						JSONObject jsonObj = JSON.parseObject(arg0.result);
						// Only the nested article object is mapped to WebGywm. An exception while
						// parsing ends in onDataFailure after onDataSuccess has already been
						// reported.
						String allcontent = jsonObj.getString("article");
						WebGywm result = Json2BeanUtil.getObject(allcontent, WebGywm.class);
						presenter.onZCContent(result);
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}

		};

		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/artcle", params, callBack);

	}
}
