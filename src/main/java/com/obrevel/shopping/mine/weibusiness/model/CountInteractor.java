/*
 * Fetches the logged-in user's distribution statistics and hands them to a CountPresenter.
 * getCountInter announces loading, then posts the token and an empty start and end time. The
 * asynchronous callback ends loading before it parses the reply. Only a reply with serviceCode 0
 * and at least one parsed entry reaches onCountView.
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
import com.obrevel.shopping.mine.weibusiness.bean.StatDistDataVo;
import com.obrevel.shopping.mine.weibusiness.presenter.CountPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class CountInteractor {
    public void getCountInter(final CountPresenter presenter){
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        // Without a logged-in user the request is still sent, with no token field at all rather
        // than an empty one.
        if(BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        // Both bounds are sent as empty strings, so the client picks no time range.
        params.addBodyParameter("startTime", "");
        params.addBodyParameter("endTime", "");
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
                    // Success is reported as soon as any reply arrives, before the status or
                    // serviceCode is checked, so the catch below can add onDataFailure after it.
                    presenter.onDataSuccess("数据加载成功");
                    if (data.statusCode == 200) {

                        JSONObject jsonObj = JSON.parseObject(data.result);
                        // A missing serviceCode gives null, which matches neither 0 nor 9, so
                        // nothing further is called.
                        if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {

                            List<StatDistDataVo> distData = Json2BeanUtil
                                    .getObjects(jsonObj.getString("distData"),
                                            StatDistDataVo.class);
                            // An empty parsed list leads to no onCountView call, so the view keeps
                            // whatever it showed before.
                            if(distData.size()>0){
                                presenter.onCountView(distData);
                            }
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
                "https://m.shop.example/preferen/myDistData", params, callBack);
    }
}
