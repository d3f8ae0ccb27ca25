/*
 * Performs the login-related server calls as asynchronous xUtils POST requests and routes each
 * JSON answer to a LoginPresenter. The calls cover WeChat and QQ login completion,
 * username/password login, SMS code request, phone registration and password reset. Every method
 * calls onStartLoading first. Its callback then calls onEndLoading and onDataSuccess for any
 * response reaching onSuccess, before it checks serviceCode. In the three login methods,
 * serviceCode "0" yields a LoginUser from "row" with the response's "token", and "1" passes
 * third-party profile data and a userType to a switch callback. Registration and password reset
 * treat "9" as a phone/code mismatch. Only the three login methods attach the stored login token.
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
import com.obrevel.shopping.login.bean.QQuserInfoBean;
import com.obrevel.shopping.login.bean.WechatUserInfo;
import com.obrevel.shopping.login.presenter.LoginPresenter;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

public class LoginInteractor {
    
    /**
     * 微信登录
     * @param code
     * @param presenter
     */
    public void afterLoginWx(String code, final LoginPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        // The token is sent only when BusiUtil reports a current user; first-time logins go
        // without it.
        if(BusiUtil.getLoginUser() != null){
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        params.addBodyParameter("code", code);
        RequestCallBack<String> myCallBack = new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network failure only ends loading and reports a message; onLogin is never called
                // with null here.
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> data) {
                try {
                    // These two calls run for every response reaching onSuccess, even when
                    // serviceCode later reports a failure.
                    presenter.onEndLoading();
                    presenter.onDataSuccess("数据加载成功");
                    // Any status other than 200 leaves the presenter with no login result and no
                    // failure message.
                    if (data.statusCode == 200) {
                        JSONObject json = JSON.parseObject(data.result);
                        if("0".equalsIgnoreCase(json.getString("serviceCode"))){
                            LoginUser loginUser = Json2BeanUtil.getObject(json.getString("row"), LoginUser.class);
                            // Unlike the bind interactor, the token comes from the response's
                            // "token" field rather than from a request value.
                            loginUser.setToken(json.getString("token"));
                            presenter.onLogin(loginUser);
                        }else if("1".equalsIgnoreCase(json.getString("serviceCode"))){
                            WechatUserInfo userInfo = Json2BeanUtil.getObject(json.getString("openUserInfoBean"), WechatUserInfo.class);
                            String userType = json.getString("userType");
                            presenter.onLoginWxSwitch(userInfo, userType);
                        }else{
                            presenter.onDataFailure("数据处理失败");
                        }
                    }
                } catch (Exception e) {
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/wechat/afterlogin4m", params, myCallBack);
    }

    /**
     * QQ登录
     * @param openID
     * @param accessToken
     * @param presenter
     */
    public void afterLoginQq(String openID, String accessToken,final LoginPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if(BusiUtil.getLoginUser() != null){
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        // The server parameter is spelled "openID", while the bind interactor sends "openId".
        params.addBodyParameter("openID", openID);
        params.addBodyParameter("accessToken", accessToken);
        // Both openID and accessToken are stored, but only dataValue[0] (openID) is read in
        // onSuccess.
        MyRequestCallBack<String> myCallBack = new MyRequestCallBack<String>(new Object[] {openID, accessToken}) {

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
                            LoginUser loginUser = Json2BeanUtil.getObject(json.getString("row"), LoginUser.class);
                            loginUser.setToken(json.getString("token"));
                            presenter.onLogin(loginUser);
                        }else if("1".equalsIgnoreCase(json.getString("serviceCode"))){
                            // The QQ profile is read from the same "openUserInfoBean" key the
                            // WeChat path uses, parsed as QQuserInfoBean.
                            QQuserInfoBean userInfo = Json2BeanUtil.getObject(json.getString("openUserInfoBean"), QQuserInfoBean.class);
                            String userType = json.getString("userType");
                            // The openID from the original request is passed between the profile
                            // and userType, because the response body is not read for it.
                            presenter.onLoginQqSwitch(userInfo, (String)dataValue[0], userType);
                        }else{
                            presenter.onDataFailure("数据处理失败");
                        }
                    }
                } catch (Exception e) {
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/qq/afterlogin4m", params, myCallBack);
    }

    /**
     * 普通登录
     * @param userName
     * @param password
     * @param presenter
     */
    public void normalLogin(String userName, String password,final LoginPresenter presenter){
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        // As in the other login methods, the stored token goes with the request when present.
        if(BusiUtil.getLoginUser() != null){
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        params.addBodyParameter("userName", userName);
        params.addBodyParameter("password", password);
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
                        if("0".equalsIgnoreCase(json.getString("serviceCode"))){
                            LoginUser loginUser = Json2BeanUtil.getObject(json.getString("row"), LoginUser.class);
                            loginUser.setToken(json.getString("token"));
                            // A successful password login goes to the same onLogin callback as the
                            // third-party paths.
                            presenter.onLogin(loginUser);
                        }else if("1".equalsIgnoreCase(json.getString("serviceCode"))){

                            // serviceCode "1" on a password login is parsed as WeChat profile data
                            // and sent to onLoginWxSwitch, the same handling as afterLoginWx.
                            WechatUserInfo userInfo = Json2BeanUtil.getObject(json.getString("openUserInfoBean"), WechatUserInfo.class);
                            String userType = json.getString("userType");
                            presenter.onLoginWxSwitch(userInfo, userType);
                        }else{
                            presenter.onDataFailure("数据处理失败");
                        }
                    }
                } catch (Exception e) {
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/member/login", params, myCallBack);
    }

    /**
     * 短信验证
     * 
     * @param phone
     * @param presenter
     */
    public void cellPhoneNum(String phone, final LoginPresenter presenter) {
        // No token is attached here; the body carries only the phone number, and the endpoint is
        // the one smsSend in the bind interactor uses.
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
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
                        // Codes "0" and "1" are both accepted and trigger no further presenter
                        // call, so success is signalled only by the earlier onDataSuccess.
                        if ("0".equalsIgnoreCase(json.getString("serviceCode"))
                                || "1".equalsIgnoreCase(json.getString("serviceCode"))) {
                        } else {
                            // Any other code, or a missing one, reports the processing-failure
                            // message.
                            presenter.onDataFailure("数据处理失败");
                        }
                    }
                } catch (Exception e) {
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/common/smsSend4m", params,myCallBack);
    }

    /**
     * 注册
     */
    public void getGisterSure(String phone, String code, String password ,
            final LoginPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        // Registration sends phone, code and password without any token.
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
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
                        // On "0" the new user is built from "row", takes the response token, and
                        // is handed to onLoginReg.
                        if ("0".equalsIgnoreCase(json
                                .getString("serviceCode"))) {
                            LoginUser loginUser = Json2BeanUtil.getObject(
                                    json.getString("row"), LoginUser.class);
                            loginUser.setToken(json
                                    .getString("token"));
                            presenter.onLoginReg(loginUser);
                        } else if("9".equalsIgnoreCase(json.getString("serviceCode"))){
                            presenter.onGieterDefut("注册失败 手机号与验证码不匹配");
                        } else {
                            presenter.onGieterDefut("注册失败");
                        }
                    }
                } catch (Exception e) {
                    // Parse or callback exceptions go to onDataFailure, not onGieterDefut, so the
                    // presenter sees two separate failure routes.
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/common/registe4m", params,myCallBack);
    }

    /**
     * 忘记密码
     */
    public void getFindPassword(String phone, String code, String password,
            final LoginPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();

        // The reset request sends the phone, the SMS code and the new password, with no token.
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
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
                        if ("0".equalsIgnoreCase(json.getString("serviceCode"))) {
                            // Success returns only a message; no user or token comes back from
                            // this call.
                            presenter.onFindPassSuc("密码修改成功");
                        } else if("9".equalsIgnoreCase(json.getString("serviceCode"))){
                            // Only "9" goes to onFindPassDft; other codes fall through to the
                            // generic onDataFailure instead.
                            presenter.onFindPassDft("密码修改失败， 手机号与验证码不匹配");
                        } else {
                            presenter.onDataFailure("数据处理失败");
                        }
                    }
                } catch (Exception e) {
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };

        xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.mall.example/member/loginPwdEdit4m", params, myCallBack);
    }
    /**
     * 携带请求数据的回调
     * @param <T>
     */
    abstract class MyRequestCallBack<T> extends RequestCallBack<T>{
        /**
         * In this class only afterLoginQq creates it, storing openID at index 0 and accessToken at
         * index 1.
         */
        protected Object[] dataValue;

        public MyRequestCallBack(Object[] dataValue) {
            super();
            this.dataValue = dataValue;
        }
    }
}
