/*
 * Fetches QR code images for the logged-in user and gives the presenter a full picture address.
 * getMyQrSpread and getMyQrCode run the same sequence against two member paths. Each announces
 * loading and posts the token if a user is logged in. In the asynchronous reply it ends loading
 * and reports success, and on serviceCode 0 it joins a fixed image host with the returned relative
 * url before calling onQrCode.
 */
package com.obrevel.shopping.mine.weibusiness.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.mine.weibusiness.presenter.QrCodePresenter;
import com.obrevel.shopping.utils.BusiUtil;

public class QrCodeInteractor {
    /**
     * Differs from getMyQrCode only in the server path it posts to, and the reply handling is the
     * same line for line, so a change to the reply format has to be made in both.
     */
    public void getMyQrSpread(final QrCodePresenter presenter){
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if(BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> data) {
                try {
                    presenter.onEndLoading();
                    // onDataSuccess fires for any reply, so a non-200 status or a serviceCode
                    // other than 0 ends with success reported but no onQrCode call.
                    presenter.onDataSuccess("数据加载成功");
                    if (data.statusCode == 200) {

                        JSONObject jsonObj = JSON.parseObject(data.result);
                        if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                            String url = "http://pic.shop.example/";
                            String pic_url = "";
                            pic_url = jsonObj.getString("url");
                            // This is plain concatenation, so a url of "qr/1.png" gives the host
                            // followed by qr/1.png. A missing url field is null, and Java
                            // concatenation then appends the text "null", which is still passed
                            // on.
                            pic_url = url + pic_url;
                            presenter.onQrCode(pic_url);
                        } else if ("9".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        xUtilsHttp.send(HttpRequest.HttpMethod.POST,
                "https://m.shop.example/member/myQrSpread", params, callBack);
    }

    /**
     * Same flow as getMyQrSpread against a different path, and the image address is built the same
     * way.
     */
    public void getMyQrCode(final QrCodePresenter presenter){
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if(BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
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

                        JSONObject jsonObj = JSON.parseObject(data.result);
                        if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                            String url = "http://pic.shop.example/";
                            String pic_url = "";

                            pic_url = jsonObj.getString("url");
                            pic_url = url + pic_url;

                            presenter.onQrCode(pic_url);
                        } else if ("9".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the presenter lands here and adds
                    // onDataFailure after the earlier onDataSuccess.
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        xUtilsHttp.send(HttpRequest.HttpMethod.POST,
                "https://m.shop.example/member/myQrcode", params, callBack);
    }
}
