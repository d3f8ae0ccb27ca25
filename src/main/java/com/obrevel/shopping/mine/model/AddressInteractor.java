/*
 * Fetches each level of a region hierarchy and saves a delivery address over HTTP, handing every
 * result to an AddressPresenter. Each method follows one pattern. It announces loading and builds
 * a POST body that carries the login token when a user is logged in. It then sends the body
 * asynchronously through xUtils, and in the callback ends loading before parsing the JSON reply
 * with fastjson. The five region lookups all hit the same endpoint and differ only in the optional
 * pId parent id and in which presenter method receives the list, so the caller sets the order by
 * passing the id picked at one level into the next call. The class has no fields, so no state
 * survives between calls; each request gets its own HttpUtils and callback.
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
import com.obrevel.shopping.mine.bean.WebRegionVo;
import com.obrevel.shopping.mine.presenter.AddressPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

/*
 *
  *地址的交互，请求网络数据；
 */
public class AddressInteractor {

    /**
     * Top-level lookup. No pId is sent, so the server receives only the token, or an empty body
     * when nobody is logged in. A non-empty list goes to onAddress.
     */
    public void getAddress(final AddressPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Requests are still sent when no user is logged in; they just carry no token.
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        // The anonymous callback captures presenter, which is why the parameter is declared final.
        RequestCallBack<String> calllback = new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The presenter is told that loading ended and that data succeeded before the
                // status code or body is examined. A non-200 reply or an empty list therefore
                // yields a success notice with no data callback.
                try {
                    presenter.onEndLoading();
                    presenter.onDataSuccess("数据加载成功");
                    if (responseInfo.statusCode == 200) {
                        JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                        // The reply is read as a JSON object whose addresses field holds the
                        // regions; Json2BeanUtil turns that string into WebRegionVo objects.
                        List<WebRegionVo> regions = Json2BeanUtil.getObjects(jsonObject.getString("addresses"), WebRegionVo.class);
                        // An empty list is dropped: onAddress never fires for it.
                        if (regions.size() > 0) {
                            presenter.onAddress(regions);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing, such as a body fastjson cannot read, ends here.
                    // It is reported as a failure after the success notice has already been sent.
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        // send returns at once and the callbacks run later, so this method returns before the
        // presenter gets any result.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/address/findZones", params, calllback);
    }


    /**
     * Second level. It sends the same request as getAddress plus pId, the id of the region chosen
     * one level up. A null id leaves pId out, which makes the request identical to the top-level
     * one.
     */
    public void getAddressSecond(String id, final AddressPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        if (id != null){
            params.addBodyParameter("pId", id);
        }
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
                        List<WebRegionVo> regions = Json2BeanUtil.getObjects(jsonObject.getString("addresses"), WebRegionVo.class);
                        if (regions.size() > 0) {
                            presenter.onAddressSecond(regions);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/address/findZones", params, calllback);
    }


    //三级
    public void getAddressThree(String id, final AddressPresenter presenter) {
        // Third level, built the same way as getAddressSecond with pId as the parent id; a
        // non-empty result goes to onAddressThree.
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        if (id != null){
            params.addBodyParameter("pId", id);
        }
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
                        List<WebRegionVo> regions = Json2BeanUtil.getObjects(jsonObject.getString("addresses"), WebRegionVo.class);
                        if (regions.size() > 0) {
                            presenter.onAddressThree(regions);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/address/findZones", params, calllback);
    }

    //四级
    public void getAddressFour(String id,String regioname, final AddressPresenter presenter) {
        // Fourth level. Unlike the other lookups, its callback is a MyRequestCallBack that holds
        // id and regioname, so the catch block can hand those two values back to the presenter.
        // regioname itself is never sent to the server.
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        if (id != null){
            params.addBodyParameter("pId", id);
        }
        // The varargs constructor stores dataValue as [id, regioname]. A null id stays a null
        // element, and the String casts in the catch block read both by position.
        RequestCallBack<String> calllback = new MyRequestCallBack<String>(id,regioname) {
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
                        List<WebRegionVo> regions = Json2BeanUtil.getObjects(jsonObject.getString("addresses"), WebRegionVo.class);
                        if (regions.size() > 0) {
                            presenter.onAddressFour(regions);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only this parse-failure path passes the saved id and region name. The HTTP
                    // failure path above uses the one-argument onDataFailure.
                    presenter.onDataFailure("获取数据失败",(String)dataValue[0],(String)dataValue[1]);
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/address/findZones", params, calllback);
    }

    //五级
    public void getAddressFive(String id, final AddressPresenter presenter) {
        // Fifth and deepest level, shaped like the third, delivering a non-empty list to
        // onAddressFive.
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        if (id != null){
            params.addBodyParameter("pId", id);
        }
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
                        List<WebRegionVo> regions = Json2BeanUtil.getObjects(jsonObject.getString("addresses"), WebRegionVo.class);
                        if (regions.size() > 0) {
                            presenter.onAddressFive(regions);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/address/findZones", params, calllback);
    }

    /**
     * Saves an address. The nullable text fields are sent only when present, while isDefault and
     * addrId are always sent as decimal strings; for example dft 1 and addid 0 become "1" and "0".
     */
    public void SaveAddress(String aoc, String phone, String name, String regionname, String regionid, int dft,int addid, final AddressPresenter presenter) {
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        if (name != null){
            params.addBodyParameter("consignee", name);
        }
        if (phone != null){
            params.addBodyParameter("phoneMob", phone);
        }
        if (aoc != null){
            params.addBodyParameter("address", aoc);
        }
        if (regionname != null){
            params.addBodyParameter("regionName", regionname);
        }
        if (regionid != null){
            params.addBodyParameter("regionId", regionid);
        }
        params.addBodyParameter("isDefault", Integer.toString(dft));
        params.addBodyParameter("addrId", Integer.toString(addid));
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
                    // Only a 200 reply is inspected; any other status ends with just the earlier
                    // success notice.
                    if (responseInfo.statusCode == 200) {
                        JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                        // The outcome is read from serviceCode: "0" reports a successful save, "8"
                        // a refused save and "9" not logged in. The three checks are independent,
                        // but one string matches at most one of them. Any other code, or a missing
                        // one, triggers none of them.
                        if ("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))) {
                            presenter.SaveAddressSuc("地址保存成功");
                        }
                        if ("8".equalsIgnoreCase(jsonObject.getString("serviceCode"))) {
                            presenter.SaveAddressDef("保存失败");
                        }
                        if ("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))) {
                            presenter.onDataFailure("未登录");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/address/savaAddress", params, calllback);
    }

    /**
     * Callback base that captures extra values at construction so an anonymous subclass can read
     * them later through dataValue. The values are kept in the varargs array in the order given.
     */
    abstract class MyRequestCallBack<T> extends RequestCallBack<T> {
        protected Object[] dataValue ;
        public MyRequestCallBack(Object... data){
            dataValue = data;
        }
    };

}
