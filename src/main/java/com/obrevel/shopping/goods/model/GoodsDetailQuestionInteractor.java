/*
 * Loads the question-and-answer list for one goods item with an asynchronous xUtils POST and hands
 * the parsed WebGoodsQuestionVo list to GoodsDetailQuestionPresenter. The goodsId is always sent
 * as a body parameter, and the token is added when a user is logged in.
 */
package com.obrevel.shopping.goods.model;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.goods.bean.WebGoodsQuestionVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailQuestionPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class GoodsDetailQuestionInteractor {

	/**
	 * 商品提问回答
	 */
	public void getGoodsDetailQuestion(String goodsId, final GoodsDetailQuestionPresenter presenter) {
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("goodsId", goodsId);
		RequestCallBack<String> callBack = new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed request only prints to standard output; the presenter gets no callback
				// for it.
				System.out.println("下载数据提问失败");

			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				try {
					// A status other than 200 ends without any callback. A parse exception only
					// prints its stack trace, so in both cases the presenter hears nothing.
					if (arg0.statusCode == 200) {
						List<WebGoodsQuestionVo> listweb = Json2BeanUtil.getObjects(
								arg0.result, WebGoodsQuestionVo.class);
						presenter.onGoodsQuestion(listweb);
						System.out.println("规格解析数据:" + listweb);

					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};

		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/goods/probAnsw", params, callBack);
	}

}
