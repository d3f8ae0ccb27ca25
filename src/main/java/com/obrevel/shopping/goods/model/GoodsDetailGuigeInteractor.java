/*
 * Fetches the spec list for one goods id by posting the id, plus the login token when a user is
 * signed in, to the spec endpoint. On an HTTP 200 reply the body becomes WebGoodsGuigeVo objects
 * passed to presenter.onGoodsSpec. The request goes through a fresh xUtils HttpUtils and is
 * answered in callbacks, so the method returns before any result. Failures are only printed; the
 * presenter is not told.
 */
package com.obrevel.shopping.goods.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.goods.bean.WebGoodsGuigeVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailGuigePresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

/**
 * 产品数据规格Model实现
 */
public class GoodsDetailGuigeInteractor {

    /**
     * 获取产品数据规格
     *
     */
    public void getGoodsDetailGuige(String goodsId, final GoodsDetailGuigePresenter presenter) {
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        // With no logged-in user the token is left out and the request goes without it.
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        params.addBodyParameter("goodsId", goodsId);
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {

                System.out.println("下载数据规格失败");

            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                try {

                    if (arg0.statusCode == 200) {
                        // The parsed array is used only for the log line; a body that is not a
                        // JSON array throws here and skips the presenter call.
                        JSONArray object = JSON.parseArray(arg0.result);
                        System.out.println("规格数据:" + object);
                        List<WebGoodsGuigeVo> list = Json2BeanUtil.getObjects(arg0.result, WebGoodsGuigeVo.class);
                        presenter.onGoodsSpec(list);

                        System.out.println("规格解析数据:" + list);
                    }

                } catch (Exception e) {
                    // Exceptions from parsing or from onGoodsSpec itself end here, printed and
                    // dropped.
                    e.printStackTrace();
                }

            }

        };
        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/goods/specPara", params, callBack);
    }


}
