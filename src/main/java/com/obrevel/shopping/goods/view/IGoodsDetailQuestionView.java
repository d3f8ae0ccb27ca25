package com.obrevel.shopping.goods.view;

import com.obrevel.shopping.goods.bean.WebGoodsQuestionVo;

import java.util.List;

/**
 * 商品详情页视图
 */
public interface IGoodsDetailQuestionView {
	
	/**
	 * 初始化问题列表
	 * @param question
	 */
	public void initViewQuestion(List<WebGoodsQuestionVo> question);
	
}
