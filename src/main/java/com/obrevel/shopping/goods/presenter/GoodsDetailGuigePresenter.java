/*
 * Asks the interactor for a product's spec list and hands the returned list to the view for
 * display. The interactor is given this presenter so it can report back through onGoodsSpec. The
 * four IBasePresenter callbacks have empty bodies, so loading and failure cause no visible change
 * on this screen.
 */
package com.obrevel.shopping.goods.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.goods.bean.WebGoodsGuigeVo;
import com.obrevel.shopping.goods.model.GoodsDetailGuigeInteractor;
import com.obrevel.shopping.goods.view.IGoodsDetailGuigeView;

import java.util.List;

/**
 *商品详情-》规格 Presenter
 *
 */
public class GoodsDetailGuigePresenter implements IBasePresenter {
	private GoodsDetailGuigeInteractor interactor=null;
	private  IGoodsDetailGuigeView  iview =null;
	
	public GoodsDetailGuigePresenter(IGoodsDetailGuigeView  view){
		this.iview=view; 
		interactor = new GoodsDetailGuigeInteractor();
	}
	
	//获取商品规格数据
	public void getGoodsDetailGuige(String goodsId){
		interactor.getGoodsDetailGuige(goodsId, this);
	}
	
	/**
	 * The list goes to the view unchanged, with no null or empty check here, so the view has to
	 * cope with those cases.
	 */
	public void onGoodsSpec(List<WebGoodsGuigeVo> goodsguige){
		iview.initViewGuige(goodsguige);
	}

	@Override
	public void onDataFailure(String msg) {
	}
	

	@Override
	public void onDataSuccess(String msg){
		
	}

	@Override
	public void onStartLoading() {
	}

	@Override
	public void onEndLoading() { 
		
	}
	
}
