/*
 * Drives the product detail screen. It sends requests through one interactor for the product
 * details, the data for a chosen spec combination, the cart count and adding to the cart, and each
 * reply goes to a matching view render method. Requests are built as String maps. Cart replies
 * arrive as maps in which serviceCode "0" marks success. The progress indicator is shown when
 * loading starts and hidden on end, on success and on failure.
 */
package com.obrevel.shopping.goods.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.goods.bean.GoodsDetail;
import com.obrevel.shopping.goods.bean.WebGoodsSpecVo;
import com.obrevel.shopping.goods.model.GoodsDetailInteractor;
import com.obrevel.shopping.goods.view.IGoodsDetailView;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPresenter implements IBasePresenter {
	private GoodsDetailInteractor interactor=null;
	private  IGoodsDetailView  iview =null;
	public GoodsDetailPresenter(IGoodsDetailView  view){
		this.iview=view; 
		interactor = new GoodsDetailInteractor();
	}

	public void getGoodsDetail(String goodsId){
		interactor.getGoodsDetail(goodsId, this);
	}
	
	/**
	 * The goods id is turned into text so it fits the String map; for example, goodsId 12 is sent
	 * as "12". The spec ids are sent as the string that getSpecIdsEx returns.
	 */
	public void getGoodsSpec(WebGoodsSpecVo spec){
		Map<String,String> params =new HashMap<String,String>();
		params.put("goodsId", Integer.toString(spec.getGoodsId()));
		params.put("specs", spec.getSpecIdsEx());
		interactor.getGoodsSpec(params, this);
	}
	
	public void getCartInfo(){
		interactor.getCartInfo(this);
	}
	 
	//添加商品到购物车
	public void insert2Cart(int goodsId, int specId, int num ){
		// All three values are turned into text, so a quantity of 3 is sent under "total" as "3".
		Map<String,String> params =new HashMap<String,String>();
		params.put("goodsId",Integer.toString(goodsId));
		params.put("specId",Integer.toString(specId));
		params.put("total",Integer.toString(num));	
		interactor.insert2cart(params,this);
	}
	
	//处理商品详情数据
	public void onGoodsDetail(GoodsDetail detail){
		iview.renderGoods(detail);
	}
	
	//处理商品规格
	public void onGoodsSpec(WebGoodsSpecVo spec){
		iview.renderSpec(spec);
	}
	//处理添加到购物车事件
	public void onInsert2Cart(Map<String,String> map){
		// Only serviceCode "0" updates the cart count. The message under the key "meg" is shown in
		// both branches, so the user still sees failures. A missing serviceCode goes to the else
		// branch, because equalsIgnoreCase returns false for a null argument.
		if ("0".equalsIgnoreCase(map.get("serviceCode"))) {
			iview.renderCart(map.get("cartNum"));
			iview.showMessage(map.get("meg"));
		}else{
			iview.showMessage(map.get("meg"));
		}
	}
	
	//处理购物车信息
	public void onCartInfo(Map<String,String> map){
		// Unlike onInsert2Cart, a non-zero code is dropped without a message, and the displayed
		// cart count stays as it was.
		if ("0".equalsIgnoreCase(map.get("serviceCode"))) {
			iview.renderCart(map.get("cartNum"));
		}
	}
	
	/**
	 * Hiding progress on failure keeps the indicator from staying on screen after a request has
	 * failed.
	 */
	@Override
	public void onDataFailure(String msg) {
		iview.hideProgress();
	}

	@Override
	public void onDataSuccess(String msg) {
		iview.hideProgress();
	}

	@Override
	public void onStartLoading() {
		iview.showProgress();
	}

	@Override
	public void onEndLoading() {
		iview.hideProgress();
	} 
}
