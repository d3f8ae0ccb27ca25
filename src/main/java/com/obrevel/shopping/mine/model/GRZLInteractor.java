/*
 * Sends profile changes for a GRZLPresenter: one call updates a single named field, and the other
 * uploads a new avatar image. Both post the login token when present, send asynchronously with
 * xUtils, end loading on every callback path and dispatch on the serviceCode in the JSON reply.
 * The field update echoes the submitted key and value back through a MyRequestCallBack that stored
 * them when the request was built.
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
import com.obrevel.shopping.mine.presenter.GRZLPresenter;
import com.obrevel.shopping.utils.BusiUtil;

import java.io.File;

/*
 *
  *该类是从网络上获取个人中心数据
 */
public class GRZLInteractor {

    /**
     * Posts one body parameter named by key. On serviceCode "0" the presenter receives that same
     * key and value, so it learns from the callback itself which field changed.
     */
    public void GRZLXGInter(String key,String value,final GRZLPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        params.addBodyParameter(key,value);
        // dataValue here is [key, value], read back by position and cast to String in onSuccess.
        RequestCallBack<String> calllback = new MyRequestCallBack<String>(key,value) {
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
                        String servicecode = jsonObject.getString("serviceCode");
                        if ("0".equalsIgnoreCase(servicecode)) {
                            presenter.onGRZLContent((String)dataValue[0],(String)dataValue[1]);
                        }
                        if ("8".equalsIgnoreCase(servicecode)) {
                            presenter.onGRZLContentDft("修改失败");
                        }
                        // Code "9" is matched but calls nothing on the presenter, just like any
                        // unrecognised code.
                        if ("9".equalsIgnoreCase(servicecode)) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/member/updateUser", params, calllback);
    }

    //更改头像
    public void GRZLTouxianInter(String picfile,final GRZLPresenter presenter) {
        // Uploads the image at picfile as a multipart field typed image/jpg, together with an
        // empty picFileName and a platform marker. Loading ends in every outcome, but the success
        // notice goes out only for serviceCode "0".
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        File filepic = new File(picfile);
        params.addBodyParameter("picFileName", "");
        params.addBodyParameter("upfile", filepic, "image/jpg");
        params.addBodyParameter("platform", "Android");
        RequestCallBack<String> calllback = new MyRequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    presenter.onEndLoading();
                    if (responseInfo.statusCode == 200) {
                        JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                        String servicecode = jsonObject.getString("serviceCode");
                        if ("0".equalsIgnoreCase(servicecode)) {
                            presenter.onDataSuccess("数据加载成功");
                            String imgurl = jsonObject.getString("url");
                            // The reply's url field is treated as a relative path and prefixed
                            // with the fixed picture host; for example, a url of a/b.jpg becomes
                            // that host followed by a/b.jpg.
                            presenter.onGRZLContentTouxian("http://pic.shop.example/"+imgurl);
                        }
                        if ("8".equalsIgnoreCase(servicecode)) {
                            presenter.onDataFailure("获取数据失败");
                        }
                        if ("9".equalsIgnoreCase(servicecode)) {
                            presenter.onDataFailure("获取数据失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/member/uUportrait", params, calllback);
    }

    /**
     * Same helper shape as in AddressInteractor. The avatar callback passes no arguments, which
     * leaves dataValue as an empty array.
     */
    abstract class MyRequestCallBack<T> extends RequestCallBack<T> {
        protected Object[] dataValue ;
        public MyRequestCallBack(Object... objects) {
            dataValue = objects;
        }
    };
}
