/*
 * List adapter that shows each EsGoodsVo as a row with its picture, name and price. Rows are
 * inflated once, their views are cached in a Holder tag, and the views are refilled on every bind.
 * getItem returns the EsGoodsVo at the position.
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

import java.util.List;

public class GoodsListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<EsGoodsVo> dataList;
	
	public GoodsListAdapter(Context context,List<EsGoodsVo> dataList){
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
			convertView = inflater.inflate(R.layout.activity_goods_list_item, null);
			
			holder.goods_img = (ImageView)convertView.findViewById(R.id.goods_img);
			holder.goods_name = (TextView)convertView.findViewById(R.id.goods_name);
			holder.price1 = (TextView)convertView.findViewById(R.id.price1);
			holder.price2 = (TextView)convertView.findViewById(R.id.price2);
			holder.salenum = (TextView)convertView.findViewById(R.id.salenum);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		EsGoodsVo gds = dataList.get(position);
		holder.goods_name.setText(gds.getGoodsName());
		// The price text is the yuan sign plus the value's string form; a price of 12.5 gives
		// "￥12.5".
		holder.price1.setText("￥"+gds.getPrice());
		
		// Loaded asynchronously through the shared singleton on each bind, so a reused row shows
		// the current item's picture rather than the previous one's.
		ImageLoader loader = ImageLoader.getInstance();   
		loader.displayImage(gds.getDefaultImageMac(), holder.goods_img);
	
		return convertView;
				
	}
	
	
	/**
	 * Holds the row views found at inflation time, so each inflated row is looked up only once.
	 */
	private class Holder {
		private ImageView goods_img;
		private TextView  goods_name;
		private TextView  price1;
		private TextView  price2;
		private TextView  salenum;
	}
}
