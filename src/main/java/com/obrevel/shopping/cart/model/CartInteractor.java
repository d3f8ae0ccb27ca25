/*
 * Sends the cart's three POST requests asynchronously and turns each reply into calls on the given
 * CartPresenter. Each request starts with onStartLoading, adds the logged-in user's token when
 * there is one, and on reply calls onEndLoading followed by a success or failure notice. Store
 * lists, promotion results and delete confirmations are then passed to the presenter, and a
 * successful delete chains straight into a new cart fetch.
 */
package com.obrevel.shopping.cart.model;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.cart.bean.CartsOptimal;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.cart.presenter.CartPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class CartInteractor {
	
	public void getCarts(final CartPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		// The token is added only when a user is logged in; otherwise this request goes out with
		// no body parameters.
		if(BusiUtil.getLoginUser()!=null){
			params.addBodyParameter("token",BusiUtil.getLoginUser().getToken());
		}
		
		
		RequestCallBack<String> callBack =new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try{
					// Loading ends and success is reported before the status code is checked, so a
					// non-200 reply hides progress but delivers no cart list.
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if(data.statusCode==200){
						// The body must be an object whose orderStores field holds the store
						// array; any parse error here is caught and reported as a failure.
						com.alibaba.fastjson.JSONObject jsobj = JSON.parseObject(data.result);
						String orderStores = jsobj.getString("orderStores");
						List<WebOrderStoreVo> goodsCarts =Json2BeanUtil.getObjects(orderStores, WebOrderStoreVo.class);
						presenter.onCartList(goodsCarts);
					}
				}catch(Exception e){
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		
		http.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/cart/shopCart", params, callBack);
	}

	/**
	 * position1 and position2 are not sent to the server; they travel with the callback so the
	 * presenter can tell the view which item the result belongs to.
	 */
	public void getCartsOptimal(int cartId,int quantity,final int position1,final int position2,final CartPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser()!=null){
			params.addBodyParameter("token",BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("cartId", Integer.toString(cartId));
		params.addBodyParameter("quantity", Integer.toString(quantity));
		
		
		RequestCallBack<String> callBack =new MyRequestCallBack<String>(position1,position2) {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try{
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if(data.statusCode==200){
						com.alibaba.fastjson.JSONObject jsobj = JSON.parseObject(data.result);
						// A false result still reaches the view, as a null CartsOptimal with the
						// same positions; a missing result field fails unboxing and ends in the
						// catch.
						boolean result = jsobj.getBoolean("result");
						if(result){
							CartsOptimal cartsOptimal =Json2BeanUtil.getObject(data.result, CartsOptimal.class);
							presenter.onCartsOptimal(cartsOptimal,position1,position2);
						}else{
							presenter.onCartsOptimal(null,position1,position2);
						}
						
					}
				}catch(Exception e){
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		
		http.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/cart/optimalPromo", params, callBack);
	}
	
	public void deleteCarts(String cartIds, final CartPresenter presenter) {
		presenter.onStartLoading();
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser()!=null){
			params.addBodyParameter("token",BusiUtil.getLoginUser().getToken());
		}
		
		params.addBodyParameter("cartIds", cartIds);
		
		RequestCallBack<String> callBack =new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取数据失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try{
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					if(data.statusCode==200){
						com.alibaba.fastjson.JSONObject jsobj = JSON.parseObject(data.result);
						String serviceCode = jsobj.getString("serviceCode");
						// Only a serviceCode of "0", compared ignoring case, counts as success:
						// the cart is reloaded through getCarts, with its own loading cycle,
						// before the delete message goes out. Any other code gives no further
						// callback.
						if("0".equalsIgnoreCase(serviceCode)){
							getCarts(presenter);
							presenter.deleteCartsSucessed("删除成功！");
						}
						
					}
				}catch(Exception e){
					presenter.onDataFailure("获取数据失败");
				}
			}
		};
		
		http.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/cart/delCart", params, callBack);
	}
	
	// Callback that carries the list positions of the cart item through the request
	abstract class MyRequestCallBack<T> extends RequestCallBack<T>{
		protected int position1;
		protected int position2;
		/**
		 * The positions are set once at construction, so each request's callback keeps its own
		 * pair.
		 */
		public MyRequestCallBack(int position1,int position2){
			this.position1 = position1;
			this.position2 = position2;
		}
	}

}
