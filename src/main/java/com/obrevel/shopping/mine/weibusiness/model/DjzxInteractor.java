/*
 * Drives a DjzxPresenter through five POST requests: the home summary, commission records,
 * withdrawable amounts, sending a withdrawal code and submitting a withdrawal. Each method calls
 * onStartLoading, attaches the login token when a user is logged in and returns at once. The reply
 * arrives later in an anonymous RequestCallBack, which calls onEndLoading first and then parses
 * JSON in which serviceCode 0 marks success. The three read methods report onDataSuccess for any
 * reply, while the code and withdrawal methods report it only after serviceCode 0. Each call
 * builds its own HttpUtils and parameters, so requests share no state.
 */
package com.obrevel.shopping.mine.weibusiness.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.mine.weibusiness.bean.WebDjzxIndexVo;
import com.obrevel.shopping.mine.weibusiness.bean.WebTXVo;
import com.obrevel.shopping.mine.weibusiness.bean.YzmPayRecord;
import com.obrevel.shopping.mine.weibusiness.presenter.DjzxPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class DjzxInteractor {
    /**
     * 微商首页
     */
    public void getDJZXIndex(final DjzxPresenter presenter){
        // Loading is announced before the request is built, so every callback path has to reach
        // onEndLoading, and both callbacks call it first.
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        // Without a logged-in user the token field is left out and the request is still sent.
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
                    // A non-200 status ends here with no further presenter call, after success was
                    // already reported.
                    if (data.statusCode == 200) {

                        JSONObject jsonObj = JSON.parseObject(data.result);
                        // serviceCode is compared as text, so both a numeric 0 and the string "0"
                        // match, and a missing key gives null and matches nothing.
                        if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {

                            String balanceFormat = "";
                            double balance = 0.00D;
                            String oamountFormat = "";
                            double oamount = 0.00D;
                            String pointFormat = "";
                            int point = 0;
                            String endTimeFormate = "";
                            String endTime = "";
                            String sgradeFormate = "";
                            String sgrade = "";
                            String store_nameFormate = "";
                            String store_name = "";
                            // The bean is created before any field is read, so each value that is
                            // absent or empty in the reply keeps the bean's default: 0 for
                            // balance, oamount and point, and null for the strings.
                            WebDjzxIndexVo djzx = new WebDjzxIndexVo();

                            balanceFormat = jsonObj.getString("balance");
                            if (!TextUtils.isEmpty(balanceFormat)) {
                                // For example, a balance of "12.50" becomes 12.5. Text that is not
                                // a number throws NumberFormatException, which the catch turns
                                // into onDataFailure after onDataSuccess was already sent, and
                                // onDJZXIndex is then skipped.
                                balance = Double.valueOf(balanceFormat);
                                djzx.setBalance(balance);
                            }
                            oamountFormat = jsonObj.getString("oamount");
                            if (!TextUtils.isEmpty(oamountFormat)) {
                                oamount = Double.valueOf(oamountFormat);
                                djzx.setOamount(oamount);
                            }
                            pointFormat = jsonObj.getString("point");
                            if (!TextUtils.isEmpty(pointFormat)) {
                                // Integer.valueOf accepts only whole numbers, so a point such as
                                // "3.0" throws and ends in the catch, and no bean is delivered.
                                point = Integer.valueOf(pointFormat);
                                djzx.setPoint(point);
                            }
                            endTimeFormate = jsonObj.getString("endTime");
                            if (!TextUtils.isEmpty(endTimeFormate)) {
                                endTime = endTimeFormate;
                                djzx.setEndTime(endTime);
                            }
                            sgradeFormate = jsonObj.getString("sgrade");
                            if (!TextUtils.isEmpty(sgradeFormate)) {
                                sgrade = sgradeFormate;
                                djzx.setSgrade(sgrade);
                            }
                            store_nameFormate = jsonObj.getString("store_name");
                            if (!TextUtils.isEmpty(store_nameFormate)) {
                                store_name = store_nameFormate;
                                djzx.setStore_name(store_name);
                            }

                           // Reached for every serviceCode 0 reply, even one with none of the six
                           // fields, in which case the presenter gets a bean of defaults.
                           presenter.onDJZXIndex(djzx);
                        } else if ("9".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        // send only queues the request and the callback fires later, so the method returns before
        // any result exists.
        xUtilsHttp.send(HttpRequest.HttpMethod.POST,
                "https://m.shop.example/preferen/myDistHome", params, callBack);
    }

    /**
     * 佣金数据
     */
    public void getYJList(final DjzxPresenter presenter){
        // The request has the same shape as getDJZXIndex and posts only the token, and the reply's
        // commission field carries the records.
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

                            // The commission text is turned into YzmPayRecord beans, and only a
                            // non-empty list reaches onYJList, so an empty one leaves the view
                            // with no list callback.
                            List<YzmPayRecord> yzmPayRecords = Json2BeanUtil
                                    .getObjects(jsonObj.getString("commission"),
                                            YzmPayRecord.class);
                            if(yzmPayRecords.size()>0){
                                presenter.onYJList(yzmPayRecords);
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
                "https://m.shop.example/preferen/myCommission", params, callBack);
    }

    /**
     * Fetches the withdraw and baseBalance values and passes both on as the server's text without
     * number parsing. Unlike getDJZXIndex, no format error can arise here, and an empty field just
     * skips its setter.
     */
    public void getTXInteractor(final DjzxPresenter presenter){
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

                            WebTXVo txVo = new WebTXVo();

                            String withDrawFormate = "";
                            String withDraw = "";
                            String baseBalanceFormate = "";
                            String baseBalance = "";

                            withDrawFormate = jsonObj.getString("withdraw");
                            if(!TextUtils.isEmpty(withDrawFormate)){
                                withDraw = withDrawFormate;
                                txVo.setWithdraw(withDraw);
                            }
                            baseBalanceFormate = jsonObj.getString("baseBalance");
                            if(!TextUtils.isEmpty(baseBalanceFormate)){
                                baseBalance = baseBalanceFormate;
                                txVo.setBaseBalance(baseBalance);
                            }

                            // Delivered for every serviceCode 0 reply, even when neither field was
                            // present.
                            presenter.onTXView(txVo);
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
                "https://m.shop.example/preferen/myWithdrawn", params, callBack);
    }

    /**
     * Requests a withdrawal code. The presenter learns only whether the server accepted it, because
     * no reply field is passed on.
     */
    public void getTXYZMInteractor(final DjzxPresenter presenter){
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
                    // Unlike the read methods, success is held back until the reply is checked.
                    // serviceCode 0 gives onDataSuccess, while 9, any other code, a non-200 status
                    // or a parse error each give onDataFailure.
                    if (data.statusCode == 200) {

                        JSONObject jsonObj = JSON.parseObject(data.result);
                        if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                            presenter.onDataSuccess("数据加载成功");
                        } else if ("9".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                            // serviceCode 9 gets the same failure report as any other non-zero
                            // code.
                            presenter.onDataFailure("获取数据失败");
                        } else {
                            presenter.onDataFailure("获取数据失败");
                        }
                    } else {
                        presenter.onDataFailure("获取数据失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        xUtilsHttp.send(HttpRequest.HttpMethod.POST,
                "https://m.shop.example/preferen/myWdCode", params, callBack);
    }

    /**
     * Sends the amount jine and the code yzm as the withdrawn and code fields, exactly as given
     * and with no check on the client.
     */
    public void getTXyanzhenInteractor(String jine,String yzm,final DjzxPresenter presenter){
        presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if(BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        // Unlike the other requests, this one carries user input besides the token.
        params.addBodyParameter("withdrawn", jine);
        params.addBodyParameter("code", yzm);
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // A transport failure reports the generic onDataFailure, not onTXDEf.
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> data) {
                try {
                    presenter.onEndLoading();
                    // A non-200 reply counts as a refused withdrawal.
                    if (data.statusCode == 200) {

                        JSONObject jsonObj = JSON.parseObject(data.result);
                        // Only serviceCode 0 yields both onDataSuccess and onTXSuc, while 9 and
                        // every other code give onTXDEf.
                        if ("0".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                            presenter.onDataSuccess("数据加载成功");
                            presenter.onTXSuc("提现成功");
                        } else {
                            if ("9".equalsIgnoreCase(jsonObj.getString("serviceCode"))) {
                                presenter.onTXDEf("提现失败");
                            }else {
                                presenter.onTXDEf("提现失败");
                            }
                        }
                    } else {
                        presenter.onTXDEf("提现失败");
                    }
                } catch (Exception e) {
                    // A parse error reports onDataFailure instead of onTXDEf, so the presenter
                    // sees a generic load failure rather than a refused withdrawal.
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        xUtilsHttp.send(HttpRequest.HttpMethod.POST,
                "https://m.shop.example/preferen/appWithdrawn", params, callBack);
    }
}
