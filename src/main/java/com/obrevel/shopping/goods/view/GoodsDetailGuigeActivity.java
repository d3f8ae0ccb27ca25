/*
 * Shows a product's spec list. onCreate reads the "data" extra from the intent and takes the text
 * after the first '=' as the goods id. It then asks the presenter to load specs, and the presenter
 * calls back initViewGuige. That method fills the ListView through an adapter and passes the list
 * to SceneUtil.setListViewHeight. initView runs on create and again on every resume.
 */
package com.obrevel.shopping.goods.view;

import android.os.Bundle;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.adapter.GoodsDetailGuigeListAdapter;
import com.obrevel.shopping.goods.bean.WebGoodsGuigeVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailGuigePresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;

public class GoodsDetailGuigeActivity extends WzActivity implements IGoodsDetailGuigeView {
	private ListView  mine_shopping_guige;
	private GoodsDetailGuigePresenter presenter =null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_goodspinglun);
		mine_shopping_guige=(ListView) findViewById(R.id.mine_shopping_guige);
		// An intent with no extras, or with no "data" entry, ends in a NullPointerException here
		// or at the substring call below, because neither is checked.
		String goodsId=(String) getIntent().getExtras().getCharSequence("data");
		presenter= new GoodsDetailGuigePresenter(this);
		// For "goodsId=25", indexOf returns 7, so the id becomes "25". If there is no '=', indexOf
		// gives -1 and the whole string is used.
		presenter.getGoodsDetailGuige(goodsId.substring(goodsId.indexOf("=")+1));
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Because initView also runs here, it runs twice on first start: once in onCreate and once
		// in onResume.
		initView();
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {
		initBackView();
	} 
	
	@Override
	public void initViewGuige(List<WebGoodsGuigeVo> goodsGuige) {
		// The adapter receives the same presenter that loaded the data, so the list rows can call
		// back into it.
		GoodsDetailGuigeListAdapter guigeadapter=new GoodsDetailGuigeListAdapter(this.getApplicationContext(),goodsGuige,presenter);
		mine_shopping_guige.setAdapter(guigeadapter);
		SceneUtil.setListViewHeight(mine_shopping_guige);
		System.out.println("规格数据加载成功");
	}


	@Override
	protected void setListener() {
	
	}

}
