/*
 * Loads the distRelations list for a given dist value and passes it to a
 * WeiBusinessMyteamPresenter. initData posts the token and dist. The reply callback ends loading
 * and reports success, then on serviceCode 0 parses the list into DistRelationVo beans for
 * initViewData.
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
import com.obrevel.shopping.mine.weibusiness.bean.DistRelationVo;
import com.obrevel.shopping.mine.weibusiness.presenter.WeiBusinessMyteamPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class WeiBusinessMyteamInteractor {
    public void initData(final String dist, final WeiBusinessMyteamPresenter presenter) {
        presenter.onStartLoading();

        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        // dist is sent as given and echoed back unchanged to initViewData alongside the list.
        params.addBodyParameter("dist", dist);
        RequestCallBack<String> callBack = new MyRequestCallBack<String>() {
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

                            //列表
                            List<DistRelationVo> distRelations = Json2BeanUtil
                                    .getObjects(jsonObj.getString("distRelations"),
                                            DistRelationVo.class);
                            // Unlike the other interactors, this passes the list on even when it
                            // is empty.
                            presenter.initViewData(dist,distRelations);

                        }else {
                            // Any serviceCode other than 0, including a missing one, reports
                            // failure after success was already reported above.
                            presenter.onDataFailure("获取数据失败");
                        }
                    }
                } catch (Exception e) {
                    // No stack trace is printed here, so only the failure message reaches the
                    // presenter.
                    presenter.onDataFailure("获取数据失败");
                }
            }

        };
        xUtilsHttp.send(HttpRequest.HttpMethod.POST,
                "https://m.shop.example/mine/distRelation", params, callBack);
    }
    /**
     * Abstract inner callback type that keeps its constructor arguments in dataValue. Because it
     * is non-static, each instance also holds a reference to the enclosing interactor.
     */
    abstract class MyRequestCallBack<T> extends RequestCallBack<T> {
        protected Object[] dataValue;

        public MyRequestCallBack(Object... data) {
            // initData passes no arguments, and Java varargs then supply an empty array, so
            // dataValue is empty there but not null.
            this.dataValue = data;
        }
    }
}
