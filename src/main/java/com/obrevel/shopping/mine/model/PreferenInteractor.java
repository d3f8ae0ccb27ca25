/*
 * Fetches the signed-in user's wallet summary, wallet detail, and coupon and red-envelope lists
 * from the shop server, and passes the results to a PreferenPresenter. Every public method follows
 * the same path: it signals loading start, builds a POST body holding only the login token, and
 * sends it with a fresh HttpUtils. An anonymous callback then ends loading, checks the HTTP status
 * and the JSON "serviceCode", and hands the parsed values to one presenter method. The class keeps
 * no state, so calls are independent and may overlap, each with its own callback.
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
import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.mine.presenter.PreferenPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

/**
 * Has no fields; the presenter passed to each method is the only link between a request and its
 * result.
 */
public class PreferenInteractor {

	/**
	 * Requests the wallet summary and, on success, reports four numbers through onMyWallet.
	 */
	public void getMyWallet(final PreferenPresenter presenter){
		// Called before the request is sent; each response path below pairs it with onEndLoading.
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        // With no logged-in user the body stays empty and no token is sent; the request still goes
        // out and the server's reply decides the outcome.
        if (BusiUtil.getLoginUser() != null) {
            params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
        }
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// Transport failures end loading and report a fixed message; the presenter's list
				// or wallet callbacks are not called.
				presenter.onEndLoading();
                presenter.onDataFailure("获取数据失败");
			}
			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					// Loading ends and onDataSuccess fires as soon as any response arrives, before
					// the status code or serviceCode is checked.
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					// A non-200 status skips parsing, so the presenter gets no data callback and
					// no failure callback for that reply.
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						// Only the string "0" counts as success; a missing serviceCode yields null
						// from getString, which fails this test without throwing.
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							// getDoubleValue returns 0 for a missing key. For example,
							// {"serviceCode":"0","balance":12.5} gives ye=12.5 and yh=hb=jf=0.
							double ye=jsonObject.getDoubleValue("balance");
							// The coupon and red-envelope counts are read as doubles, the same way
							// as the balance and points.
							double yh=jsonObject.getDoubleValue("couponsnum");
							double hb=jsonObject.getDoubleValue("rednum");
							double jf=jsonObject.getDoubleValue("point");
							// The arguments are passed in the order balance, coupon count,
							// red-envelope count, points.
							presenter.onMyWallet(ye,yh,hb,jf);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					// Catches any exception from parsing or from the presenter callbacks above. An
					// empty or non-object body makes parseObject return null or throw, and either
					// way ends here.
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		// send is asynchronous; this method returns before either callback runs.
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/preferen/myWallet",params,callBack);
	}
	
	/**
	 * Requests wallet detail: balance, frozen amount and activation state, reported through
	 * onMyWalletInfo.
	 */
	public void getMyWalletInfo(final PreferenPresenter presenter){
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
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
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							double ye=jsonObject.getDoubleValue("balance");
							double dj=jsonObject.getDoubleValue("frozen");
							// The activation state is passed as a raw string and is null when the
							// key is absent, unlike the numeric fields, which default to 0.
							String zt=jsonObject.getString("activated");
							presenter.onMyWalletInfo(ye,dj,zt);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/preferen/myWalletInfo",params,callBack);
	}
	
	/**
	 * Fetches the user's unused coupons as a list of MallCoupons4ConfirmVo.
	 */
	public void getMyCoupons4unuse(final PreferenPresenter presenter){
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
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
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							// The "coupons" member is read back as a JSON string and mapped to
							// beans by Json2BeanUtil. A mapping error is reported by the catch
							// block as a data failure.
							List<MallCoupons4ConfirmVo>  list=Json2BeanUtil.getObjects(jsonObject.getString("coupons"),MallCoupons4ConfirmVo.class);
							presenter.onMyCoupons4unuse(list);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/preferen/myCoupons4unuse",params,callBack);
	}
	
	/**
	 * Same flow as the unused-coupon request; it differs only in the endpoint and in calling
	 * onMyCoupons4used.
	 */
	public void getMyCoupons4used(final PreferenPresenter presenter){
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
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
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							List<MallCoupons4ConfirmVo>  list=Json2BeanUtil.getObjects(jsonObject.getString("coupons"),MallCoupons4ConfirmVo.class);
							presenter.onMyCoupons4used(list);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/preferen/myCoupons4used",params,callBack);
	}
	
	/**
	 * Same flow again for expired coupons, delivered through onMyCoupons4expires.
	 */
	public void getMyCoupons4expires(final PreferenPresenter presenter){
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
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
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							List<MallCoupons4ConfirmVo>  list=Json2BeanUtil.getObjects(jsonObject.getString("coupons"),MallCoupons4ConfirmVo.class);
							presenter.onMyCoupons4expires(list);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/preferen/myCoupons4expires",params,callBack);
	}
	
	/**
	 * Fetches unused red envelopes. The list is read from the "reds" member instead of "coupons"
	 * and mapped to MallRedenvelope4ConfirmVo.
	 */
	public void getMyRed4unused(final PreferenPresenter presenter){
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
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
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							// The same Json2BeanUtil mapping as for coupons, with a different bean
							// class and JSON key.
							List<MallRedenvelope4ConfirmVo>  list=Json2BeanUtil.getObjects(jsonObject.getString("reds"),MallRedenvelope4ConfirmVo.class);
							presenter.onMyRed4unused(list);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/preferen/myRed4unuse",params,callBack);
	}
	
	/**
	 * Used red envelopes: same key and bean type as the unused request, delivered through
	 * onMyRed4used.
	 */
	public void getMyRed4used(final PreferenPresenter presenter){
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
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
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							List<MallRedenvelope4ConfirmVo>  list=Json2BeanUtil.getObjects(jsonObject.getString("reds"),MallRedenvelope4ConfirmVo.class);
							presenter.onMyRed4used(list);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/preferen/myRed4used",params,callBack);
	}
	
	/**
	 * Expired red envelopes: same key and bean type, delivered through onMyRed4expires, which is
	 * the last presenter callback this class drives.
	 */
	public void getMyRed4expires(final PreferenPresenter presenter){
		presenter.onStartLoading();
        HttpUtils xUtilsHttp = new HttpUtils();
        RequestParams params = new RequestParams();
        if (BusiUtil.getLoginUser() != null) {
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
					if(data.statusCode == 200){
						JSONObject jsonObject=JSON.parseObject(data.result);
						if("0".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
							List<MallRedenvelope4ConfirmVo>  list=Json2BeanUtil.getObjects(jsonObject.getString("reds"),MallRedenvelope4ConfirmVo.class);
							presenter.onMyRed4expires(list);
						}else if("9".equalsIgnoreCase(jsonObject.getString("serviceCode"))){
						}
					}
				} catch (Exception e) {
					// As in every method here, a failure after onDataSuccess has already fired is
					// reported through onDataFailure.
					e.printStackTrace();
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/preferen/myRed4expires",params,callBack);
	}
    
}
