/*
 * Drives the order confirmation flow over three POST calls: loading confirmation data for the
 * chosen goods, submitting the order, and recomputing one store's logistics fee. Each call sends
 * the login token when a user is logged in and brackets the request with the presenter's
 * onStartLoading and onEndLoading. Results go back only through OrderSurePresenter callbacks. A
 * MyRequestCallBack subclass lets the logistics reply carry back the list position it was
 * requested for.
 */
package com.obrevel.shopping.order.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.mine.bean.GoodsOderSureList;
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.obrevel.shopping.mine.bean.WebMemberDepositVo;
import com.obrevel.shopping.order.presenter.OrderSurePresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class OrderSureInteractor {
	
	public OrderSureInteractor(){
		
	}
	
	  /**
	   * The id and count strings are sent as the caller formats them; no splitting or checking
	   * happens here.
	   */
	  public void getGoodsDetailOderSure(String goodIds,String specIds,String totals,String promoIds,
			 final OrderSurePresenter presenter ){
		
		presenter.onStartLoading();
		
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser()!=null)
	      params.addBodyParameter("token",  BusiUtil.getLoginUser().getToken());
		
		params.addBodyParameter("goodsIds", goodIds);
		params.addBodyParameter("specIds",  specIds);
		// Sent under the name totals, while the reply returns the counts under quantities.
		params.addBodyParameter("totals",   totals);
		params.addBodyParameter("promoIds", promoIds);
		
		RequestCallBack<String> callBack = new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				presenter.onEndLoading();
				presenter.onDataFailure("订单数据加载失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					// Loading ends before the status check, so the indicator stops even when the
					// reply is not 200 or parsing throws.
					presenter.onEndLoading();
					if(data.statusCode==200){
						JSONObject obj = JSON.parseObject(data.result);
						GoodsOderSureList odersurelist = new GoodsOderSureList();
						int serviceCode = obj.getIntValue("serviceCode");
						// serviceCode is recorded on the result but does not gate it; the
						// presenter receives the object whatever the code.
						odersurelist.setServiceCode(serviceCode);
                        String strAddresses = obj.getString("addresses");
					    // Each optional section is set only when its text is non-empty, so missing
					    // keys leave the result's defaults in place.
					    if(!TextUtils.isEmpty(strAddresses)){
						   List<WebAddressVo> addresses = Json2BeanUtil.getObjects(strAddresses,WebAddressVo.class);
						   odersurelist.setAddresses(addresses);
					    }
					    
					      String orderStores = obj.getString("orderStores");
						      if(!TextUtils.isEmpty(orderStores)){
							  List<WebOrderStoreVo> storelist = Json2BeanUtil.getObjects(orderStores,WebOrderStoreVo.class);
							  odersurelist.setOrderStores(storelist);
						  }
					    
					   String GoodIds = obj.getString("goodsIds");
				          if(!TextUtils.isEmpty(GoodIds)){
				        	  odersurelist.setGoodsIds(GoodIds);
				        }
				        String PromoIds = obj.getString("promoIds");
			              if(!TextUtils.isEmpty(PromoIds)){
			            	  odersurelist.setPromoIds(PromoIds);
			            }
			              String SpecIds = obj.getString("specIds");
			                 if(!TextUtils.isEmpty(SpecIds)){
				                 odersurelist.setSpecIds(SpecIds);
			                  }
			                 String Quantities = obj.getString("quantities");
			                 if(!TextUtils.isEmpty(Quantities)){
				                 odersurelist.setQuantities(Quantities);
			                 }
			                 
			                 String deposits = obj.getString("deposit");
			                 if(!TextUtils.isEmpty(deposits)){
			                	 WebMemberDepositVo deposit = Json2BeanUtil.getObject(deposits,WebMemberDepositVo.class);
			                	 odersurelist.setDeposit(deposit);
				              }
			              // Reached only for HTTP 200. A non-200 reply ends loading without any
			              // data or failure callback.
			              presenter.onGoodsOderSuerOderList(odersurelist);        
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
		String URL = "https://mall.example/order/goToOrder";
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,URL ,params,callBack);
		
	}
	  //下单
	  public void applyOderSure(String goodIds,String specIds,String Quantities,String addresId,
			          String logIds,String promIds,String couponIds,String redIds,String banPay,String paypass,
						 final OrderSurePresenter presenter ){
		
		// Places the order with the confirmed goods, specs, quantities, address, logistics,
		// promotion, coupon and red envelope ids, plus the balancePay and payPass values.
		presenter.onStartLoading();
		
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser()!=null)
	      params.addBodyParameter("token",  BusiUtil.getLoginUser().getToken());
		
		params.addBodyParameter("goodsIds", goodIds);
		params.addBodyParameter("specIds",  specIds);
		params.addBodyParameter("quantities", Quantities);
		params.addBodyParameter("addressId",   addresId);
		
		params.addBodyParameter("logisticsIds", logIds);
		params.addBodyParameter("promoIds",   promIds);
		params.addBodyParameter("couponIds", couponIds);
		params.addBodyParameter("redenveIds",   redIds);
		
		params.addBodyParameter("balancePay", banPay);
		params.addBodyParameter("payPass",   paypass);
		
		RequestCallBack<String> callBack = new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				presenter.onEndLoading();
				presenter.onDataFailure("订单数据加载失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onEndLoading();
					if(data.statusCode==200){
						JSONObject obj = JSON.parseObject(data.result);
				        String serviceCode = obj.getString("serviceCode");
				        // Compared as text: getString turns a numeric 0 into "0". A missing code
				        // gives null, which falls to the 下单失败 branch.
				        if("0".equalsIgnoreCase(serviceCode)){
				        	String orderSn = obj.getString("orderSn");
				        	String orderAmount = obj.getString("orderAmount");
				        	String balanceAmount = obj.getString("balanceAmount");
				            // orderSn, orderAmount and balanceAmount pass on as raw strings, each
				            // null if its key is absent.
				            presenter.onOrder(orderSn, orderAmount, balanceAmount);
				         }else{
				            presenter.onDataFailure("下单失败");
				         }
					}
				} catch (Exception e) {
					// Unlike the load call, a parsing error here is reported to the presenter.
					presenter.onDataFailure("数据异常");
				}
			}
		};
		String URL = "https://mall.example/order/apply";
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,URL ,params,callBack);
		
	}
	  
	//修改物流加载
	  public void calLogistics(String logisticId,String quantities,
			          final int position,final OrderSurePresenter presenter ){
		
		presenter.onStartLoading();
		
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if(BusiUtil.getLoginUser()!=null)
	      params.addBodyParameter("token",  BusiUtil.getLoginUser().getToken());
		
		// Recalculates the fee for one logistics choice. position is the caller's list index,
		// handed back unchanged with the fee.
		params.addBodyParameter("logisticId", logisticId);
		params.addBodyParameter("quantities",  quantities);
	
		presenter.onStartLoading();
		// position is boxed into dataValue through the varargs constructor so the anonymous
		// callback can return it.
		RequestCallBack<String> callBack = new MyRequestCallBack<String>(position) {
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				presenter.onEndLoading();
				presenter.onDataFailure("数据加载失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					presenter.onEndLoading();
					if(data.statusCode==200){
						
						JSONObject obj = JSON.parseObject(data.result);
						// getBoolean returns a Boolean. A missing result key unboxes null here,
						// throws, and lands in the catch as 数据异常.
						boolean result = obj.getBoolean("result");
						// A false result sends no callback beyond onEndLoading.
						if(result){
							double logisticsFee = obj.getDoubleValue("logisticsFee");
							// dataValue[0] is the Integer boxed from position, e.g. position 2
							// comes back as 2 alongside the fee.
							presenter.onLogistics(logisticsFee, (Integer)this.dataValue[0]);  
						}
					}
				} catch (Exception e) {
					presenter.onDataFailure("数据异常");
				}
			}
		};
		
		String URL = "https://mall.example/order/calLogistics";
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,URL ,params,callBack);
		
	}
	  
	  // Callback that carries extra values (the list position) through to the response handler
	  abstract class MyRequestCallBack<T> extends RequestCallBack<T> {
		 
		  /**
		   * Holds the constructor arguments in order; calLogistics reads index 0 as the list
		   * position.
		   */
		  protected Object[] dataValue;

		  /**
		   * Varargs, so a single argument becomes a one-element array.
		   */
		  public MyRequestCallBack(Object... data){
			  this.dataValue = data;
		  }
		
	  }
}
