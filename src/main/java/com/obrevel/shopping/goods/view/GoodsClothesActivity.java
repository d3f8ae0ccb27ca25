/*
 * Clothing product screen that sets its layout and looks up the image, title, description, price
 * and original-price views. onCreate runs the lookup, then click wiring, then data loading. The
 * last two have empty bodies, so the views keep whatever the layout gives them. Of the WzActivity
 * hooks, only initView does any work, by calling initBackView. The private findById is a separate
 * method from the overridden findViewById.
 */
package com.obrevel.shopping.goods.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class GoodsClothesActivity extends WzActivity{
	private ImageView index_product_images_clothescontainer;   //商品图片
	private TextView  goods_clothesname;      //标题
	private TextView  goods_clothes_shuoming; //说明
	private TextView  goods_clothesprice;     //定价
	private TextView  old_clothesprice;       //原价
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_clothes_detail);
		// findById has to run after setContentView, because findViewById returns null before a
		// layout has been set.
		findById();
		click();
		intitview();
	}
	
	//查找id
	private void findById(){
		index_product_images_clothescontainer=(ImageView) findViewById(R.id.index_product_images_clothescontainer);
		goods_clothesname=(TextView) findViewById(R.id.goods_clothesname);
		goods_clothes_shuoming=(TextView) findViewById(R.id.goods_clothes_shuoming);
		goods_clothesprice=(TextView) findViewById(R.id.goods_clothesprice);
		old_clothesprice=(TextView) findViewById(R.id.old_clothesprice);
	}
	
	//点击事件
	private void click(){
		
	}
	
	//加载数据
	private void intitview(){
		
	}
	

	/**
	 * This override is empty; the views are looked up in the private findById instead.
	 */
	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {
		initBackView(); 
	}

	@Override
	protected void setListener() {

	}
}
