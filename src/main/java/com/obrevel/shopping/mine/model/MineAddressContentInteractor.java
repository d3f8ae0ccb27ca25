/*
 * Loads the logged-in user's saved addresses for a MineAddressContentPresenter. It posts the token
 * and maps the addresses array of the reply to WebAddressVo objects. The flow matches the region
 * lookups: end loading, send a success notice, then parse only a 200 reply.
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
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.obrevel.shopping.mine.presenter.MineAddressContentPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

/*
 *
  *查询地址的交互，请求网络数据；
 */
public class MineAddressContentInteractor {
    /**
     * Takes nothing but the presenter, so which addresses come back depends only on the token
     * sent.
     */
    public  void MineConetaddressInter(final MineAddressContentPresenter presenter){
        presenter.onStartLoading();
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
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
                        List<WebAddressVo> addresscontent = Json2BeanUtil.getObjects(jsonObject.getString("addresses"), WebAddressVo.class);
                        // An empty address list produces no onAddressContent call, so the
                        // presenter sees only the generic success notice.
                        if (addresscontent.size() > 0) {
                            presenter.onAddressContent(addresscontent);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are printed and reported as a failure, which follows the
                    // success notice already sent.
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/address/findAddress", params, calllback);

    }
}
