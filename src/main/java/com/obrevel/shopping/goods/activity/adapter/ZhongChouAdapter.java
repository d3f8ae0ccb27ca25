/*
 * Fills a product grid from ZhongChou data with the goods name, the paid price and the list price
 * with a ¥ prefix, and a picture loaded through Universal Image Loader. The list handed to the
 * constructor is used directly for the size, the items and the binding, so changes to it show up
 * on the next refresh. Each cell comes from zhongchou_gd_item the first time and is reused
 * afterwards, with its views found once and parked in a Holder attached as the tag. Item ids equal
 * positions.
 */
package com.obrevel.shopping.goods.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.goods.activity.bean.ListPro;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class ZhongChouAdapter extends BaseAdapter {
	private LayoutInflater inflater ;
	private List<ListPro> dataList;

	public ZhongChouAdapter(Context context, List<ListPro> dataList) {
		super();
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
		Holder itemHolder;
		// Lookups run once per inflated cell; reused cells take the holder straight from the tag.
		if(convertView == null) {
			itemHolder = new Holder();
			convertView = inflater.inflate(R.layout.zhongchou_gd_item, null);
			itemHolder.zhongchou_activity_text = (TextView) convertView
					.findViewById(R.id.zhongchou_activity_text);
			itemHolder.zhongchou_activity_prefer_img=(ImageView) convertView
					.findViewById(R.id.zhongchou_activity_prefer_img);
			itemHolder.zhongchou_sell_pirce = (TextView) convertView
					.findViewById(R.id.zhongchou_sell_pirce);
			itemHolder.zhongchou_prime_cast = (TextView) convertView
					.findViewById(R.id.zhongchou_prime_cast);
		
			convertView.setTag(itemHolder);
		}
		else {
			itemHolder = (Holder)convertView.getTag();
		}
		ListPro item = dataList.get(position);
		itemHolder.zhongchou_activity_text.setText(item.getGoodsName());
		itemHolder.zhongchou_sell_pirce.setText("¥"+item.getPayPrice());
		itemHolder.zhongchou_prime_cast.setText("¥"+item.getPrice());
		// The image is requested on every bind, recycled cells included, so each cell is pointed
		// at the current item's URL.
		ImageLoader.getInstance().displayImage(item.getImgUrl(), 
			itemHolder.zhongchou_activity_prefer_img); 
		return convertView;
	}
	
	private class Holder {
		TextView zhongchou_activity_text;
		ImageView zhongchou_activity_prefer_img;
		TextView zhongchou_sell_pirce;
		TextView zhongchou_prime_cast;
	}
}
