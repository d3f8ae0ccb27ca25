/*
 * Sends three asynchronous xUtils POST requests and reports their results to a LoginBindPresenter:
 * binding an open id to an existing account, requesting an SMS code, and registering a new bound
 * account. Each method calls onStartLoading and builds form body parameters, adding the stored
 * login token when a user is logged in. Each callback calls onEndLoading and onDataSuccess for any
 * response that reaches onSuccess, and only then inspects the JSON. A serviceCode of "0" is
 * success; other codes and thrown exceptions report failure with a null user or false. The bind
 * and register callbacks carry openId through MyRequestCallBack so it can be set on the returned
 * user.
 */
package com.obrevel.shopping.login.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.login.presenter.LoginBindPresenter;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class LoginBindInteractor {

    /**
     * 绑定已有账号
     */
    public  void bindUser(String openId, String userName, String password, final LoginBindPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        // The token is added only when BusiUtil returns a logged-in user; otherwise the request
        // goes without it.
        if(BusiUtil.getLoginUser() != null){
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        params.addBodyParameter("openId", openId);
        params.addBodyParameter("userName", userName);
        params.addBodyParameter("password", password);

        // openId is stored at dataValue[0] so that onSuccess can read it when the response
        // arrives.
        RequestCallBack<String> myCallBack = new MyRequestCallBack<String>(new Object[] {openId}) {

            @Override
            public void onFailure(HttpException error, String msg) {
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> data) {
                // onEndLoading and onDataSuccess run before the business result is checked, so a
                // rejected bind shows both the success message and the failure message.
                try {
                    presenter.onEndLoading();
                    presenter.onDataSuccess("数据加载成功");
                    // A non-200 status skips the whole block, and neither onBindUser nor
                    // onDataFailure is called.
                    if (data.statusCode == 200) {
                        JSONObject json = JSON.parseObject(data.result);
                        // A missing serviceCode gives null, "0".equalsIgnoreCase(null) is false,
                        // and the else branch reports an account error.
                        if("0".equalsIgnoreCase(json.getString("serviceCode"))){
                            // The bound user is read from the "vo" key, whereas bindReg reads
                            // "row".
                            LoginUser loginUser = Json2BeanUtil.getObject(json.getString("vo"), LoginUser.class);
                            // The token is set to the openId captured at request time, not to a
                            // value from the response.
                            loginUser.setToken((String) dataValue[0]);
                            presenter.onBindUser(loginUser);
                        }else{
                            presenter.onDataFailure("账号错误，绑定失败");
                            presenter.onBindUser(null);
                        }
                    }
                } catch (Exception e) {
                    presenter.onDataFailure("获取数据失败");
                    presenter.onBindUser(null);
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/common/boundUser4m", params, myCallBack);
    }

    /**
     * 短信验证
     * @param phone
     * @param presenter
     */
    public void smsSend(String phone, final LoginBindPresenter presenter){
        // Same request pattern as bindUser, but the outcome is reported as a boolean through
        // onSmsSend.
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if(BusiUtil.getLoginUser() != null){
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        params.addBodyParameter("phone", phone);

        RequestCallBack<String> myCallBack = new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> data) {
                try {
                    presenter.onEndLoading();
                    presenter.onDataSuccess("数据加载成功");
                    if (data.statusCode == 200) {
                        JSONObject json = JSON.parseObject(data.result);
                        // Only serviceCode "0" yields true; every other code, including a missing
                        // one, yields false with "发送失败".
                        if("0".equalsIgnoreCase(json.getString("serviceCode"))){
                            presenter.onSmsSend(true);
                        }else{
                            presenter.onDataFailure("发送失败");
                            presenter.onSmsSend(false);
                        }
                    }
                } catch (Exception e) {
                    presenter.onDataFailure("获取数据失败");
                    presenter.onSmsSend(false);
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/common/smsSend4m", params, myCallBack);
    }

    /**
     * 注册
     */
    public  void bindReg(String openId, String phone, String code, String password, String nickname, int channel, final LoginBindPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if(BusiUtil.getLoginUser() != null){
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        params.addBodyParameter("openId", openId);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
        params.addBodyParameter("nickname", nickname);
        // The channel int is sent as its decimal text; for example, 2 becomes "2".
        params.addBodyParameter("channel", Integer.toString(channel));

        // As in bindUser, openId travels in dataValue[0] for use after the response.
        RequestCallBack<String> myCallBack = new MyRequestCallBack<String>(new Object[] {openId}) {

            @Override
            public void onFailure(HttpException error, String msg) {
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> data) {
                try {
                    presenter.onEndLoading();
                    presenter.onDataSuccess("数据加载成功");
                    if (data.statusCode == 200) {
                        JSONObject json = JSON.parseObject(data.result);
                        if("0".equalsIgnoreCase(json.getString("serviceCode"))){
                            // The registered user is read from the "row" key, then given openId as
                            // its token.
                            LoginUser loginUser = Json2BeanUtil.getObject(json.getString("row"), LoginUser.class);
                            loginUser.setToken((String) dataValue[0]);
                            presenter.onBindReg(loginUser);
                        }else{
                            // A rejected registration reuses the SMS failure message and passes
                            // null to onBindReg.
                            presenter.onDataFailure("发送失败");
                            presenter.onBindReg(null);
                        }
                    }
                } catch (Exception e) {
                    // As in bindUser, an exception thrown inside onBindReg leads to a second
                    // onBindReg call with null.
                    presenter.onDataFailure("获取数据失败");
                    presenter.onBindReg(null);
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/common/bindReg4m", params, myCallBack);
    }

    /**
     * 携带请求数据的回调
     * @param <T>
     */
    abstract class MyRequestCallBack<T> extends RequestCallBack<T>{
        /**
         * Holds the request values by reference; in this class index 0 is always the openId passed
         * by bindUser or bindReg.
         */
        protected Object[] dataValue;

        public MyRequestCallBack(Object[] dataValue) {
            super();
            this.dataValue = dataValue;
        }
    }
}
