/*
 * Adapter for a goods grid: each cell shows one EsGoodsVo's picture, name, pay price and original
 * price. SceneUtil.ShowOldPrice styles the original price view. Views are cached in a Holder when
 * first inflated and refilled on every bind, and getItem returns the EsGoodsVo itself to click
 * handlers.
 */
package com.obrevel.shopping.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;

/**
 * 商品的适配器
 */
public class GoodsGripviewActivity extends BaseAdapter{

	private LayoutInflater inflater;
	private List<EsGoodsVo> dataList;
	
	
	public GoodsGripviewActivity(Context context,List<EsGoodsVo> dataList){
		this.inflater = LayoutInflater.from(context);
		this.dataList = dataList;
		
	}
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.activity_goods_gridview_item, null);
			holder.gridview_item_img = (ImageView)convertView.findViewById(R.id.gridview_item_img);
			holder.gridview_item_name = (TextView)convertView.findViewById(R.id.gridview_item_name);
			holder.gridview_item_payprice = (TextView)convertView.findViewById(R.id.gridview_item_payprice);
			holder.gridview_item_oldprice = (TextView)convertView.findViewById(R.id.gridview_item_oldprice);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		EsGoodsVo gds = dataList.get(position);
		holder.gridview_item_name.setText(gds.getGoodsName());
		// Prices get the yuan sign by string concatenation, so a pay price of 99 shows as "￥99"
		// and a null value shows as "￥null".
		holder.gridview_item_payprice.setText("￥"+gds.getPayPrice());
		holder.gridview_item_oldprice.setText("￥"+gds.getPrice());
		
		// Applied on every bind, because recycled cells reuse the same old-price view.
		SceneUtil.ShowOldPrice(holder.gridview_item_oldprice); //显示原价
		
		// The shared ImageLoader singleton loads the default image URL into the cell's ImageView
		// asynchronously. It runs on each bind, so a recycled cell's picture follows the current
		// item.
		ImageLoader loader = ImageLoader.getInstance();   
		loader.displayImage(gds.getDefaultImageMac(), holder.gridview_item_img);
	
		return convertView;
				
	}
	
	
	private class Holder {
		private ImageView gridview_item_img;
		private TextView  gridview_item_name;
		private TextView  gridview_item_oldprice;
		private TextView  gridview_item_payprice;
		
	}

}
