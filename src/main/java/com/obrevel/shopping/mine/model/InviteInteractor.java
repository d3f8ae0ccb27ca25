/*
 * Fetches invitation statistics for an InviterPreseter by posting only the login token. On
 * serviceCode "0" it reads the money, two counts and the invitee list from the JSON reply and
 * passes them together in one onInvite call. As elsewhere, loading ends and a success notice is
 * sent before the reply is checked.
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
import com.obrevel.shopping.mine.bean.InviteVo;
import com.obrevel.shopping.mine.presenter.InviterPreseter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.math.BigDecimal;
import java.util.List;

/*
 *
  *邀请的交互，请求网络数据；
 */
public class InviteInteractor {

    public void getInvite(final InviterPreseter presenter) {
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
                        String servicecode = jsonObject.getString("serviceCode");
                        // Any serviceCode other than "0" produces no further callback after the
                        // success notice.
                        if ("0".equalsIgnoreCase(servicecode)) {
                            // money is read as a BigDecimal, so decimal amounts keep their exact
                            // digits. fastjson's getIntValue yields 0 for a missing storeDist or
                            // distNumber rather than throwing.
                            BigDecimal money = jsonObject.getBigDecimal("money");
                            int storedist = jsonObject.getIntValue("storeDist");
                            int distnumber = jsonObject.getIntValue("distNumber");
                            List<InviteVo> invites = Json2BeanUtil.getObjects(jsonObject.getString("distList"), InviteVo.class);
                            // The argument order differs from the read order: distNumber is passed
                            // before storeDist.
                            presenter.onInvite(invites, money,distnumber,storedist);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onDataFailure("获取数据失败");
                }
            }
        };
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/preferen/index", params, calllback);
    }

}
