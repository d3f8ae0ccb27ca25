/*
 * Requests a product's common-questions list and passes it to the view. Unlike the sibling
 * presenters, it implements no base presenter interface, so it has no loading or failure
 * callbacks.
 */
package com.obrevel.shopping.goods.presenter;

import com.obrevel.shopping.goods.bean.WebGoodsQuestionVo;
import com.obrevel.shopping.goods.model.GoodsDetailQuestionInteractor;
import com.obrevel.shopping.goods.view.IGoodsDetailQuestionView;

import java.util.List;

/**
 *商品详情-》常见问题 Presenter
 *
 */
public class GoodsDetailQuestionPresenter {
	private GoodsDetailQuestionInteractor interactor=null;
	private  IGoodsDetailQuestionView  iview =null;
	public GoodsDetailQuestionPresenter(IGoodsDetailQuestionView  view){
		this.iview=view; 
		interactor = new GoodsDetailQuestionInteractor();
	}

	//获取商品常见问题数据
	public void getGoodsDetailQuestion(String goodsId){
		interactor.getGoodsDetailQuestion(goodsId, this);
	}
	
	/**
	 * The list reaches the view as it arrived from the interactor; nothing is filtered or sorted.
	 */
	public void onGoodsQuestion(List<WebGoodsQuestionVo> goodsQuestion){
		iview.initViewQuestion(goodsQuestion);
	}
}
