/*
 * Loads one article for a GYWMPresenter by posting a fixed article id and the login token, then
 * maps the reply's article field to a WebGywm. Loading ends and a success notice goes out before
 * the reply is parsed. Any parse exception is then reported as a failure.
 */
package com.obrevel.shopping.mine.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.mine.bean.WebGywm;
import com.obrevel.shopping.mine.presenter.GYWMPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

/*
 *
  *该类是从网络上获取个人中心数据
 */
public class GYWMInteractor {

    public void getGYWM( final GYWMPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        // The article id is a constant, so every call fetches the same article.
        params.addBodyParameter("aid", "139");
        RequestCallBack<String> calllback = new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    presenter.onEndLoading();
                    presenter.onDataSuccess("数据加载成功");
                    if (responseInfo.statusCode == 200) {
                        JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                        // There is no emptiness check here, unlike the list-based interactors:
                        // whatever getObject returns for the article field is passed straight to
                        // onGYWMContent.
                        WebGywm allcontent = Json2BeanUtil.getObject(jsonObject.getString("article"), WebGywm.class);
                        presenter.onGYWMContent(allcontent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/artcle", params, calllback);
    }

}
