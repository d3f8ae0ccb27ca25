/*
 * Fills the product grid on the MiaoSha screen. Each cell shows the goods name, the paid price and
 * the list price with a ¥ prefix, and an image loaded by Universal Image Loader; there is no
 * discount field. The constructor's list is kept by reference and drives getCount, getItem and
 * getView directly, and item ids are just positions. A view is inflated from miaosha_gv_item only
 * when the grid passes no recycled one, and its child views are cached in a Holder kept in the
 * view tag.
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

public class MiaoShaAdapter extends BaseAdapter {
	private LayoutInflater inflater ;
	private List<ListPro> dataList;

	public MiaoShaAdapter(Context context, List<ListPro> dataList) {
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
		// A recycled cell already carries its Holder, so only new cells pay for inflation and
		// lookups.
		if(convertView == null) {
			itemHolder = new Holder();
			convertView = inflater.inflate(R.layout.miaosha_gv_item, null);
			itemHolder.miaosha_activity_text = (TextView) convertView
					.findViewById(R.id.miaosha_activity_text);
			itemHolder.miaosha_activity_prefer_img=(ImageView) convertView
					.findViewById(R.id.miaosha_activity_prefer_img);
			itemHolder.miaosha_sell_pirce = (TextView) convertView
					.findViewById(R.id.miaosha_sell_pirce);
			itemHolder.miaosha_prime_cast = (TextView) convertView
					.findViewById(R.id.miaosha_prime_cast);
		
			convertView.setTag(itemHolder);
		}
		else {
			itemHolder = (Holder)convertView.getTag();
		}
		ListPro item = dataList.get(position);
		itemHolder.miaosha_activity_text.setText(item.getGoodsName());
		// Concatenation prints the price in its string form, so a pay price of 9.9 shows as ¥9.9.
		itemHolder.miaosha_sell_pirce.setText("¥"+item.getPayPrice());
		itemHolder.miaosha_prime_cast.setText("¥"+item.getPrice());
		ImageLoader.getInstance().displayImage(item.getImgUrl(), 
			itemHolder.miaosha_activity_prefer_img); 
		return convertView;
	}
	
	private class Holder {
		TextView miaosha_activity_text;
		ImageView miaosha_activity_prefer_img;
		TextView miaosha_sell_pirce;
		TextView miaosha_prime_cast;
	}
}
