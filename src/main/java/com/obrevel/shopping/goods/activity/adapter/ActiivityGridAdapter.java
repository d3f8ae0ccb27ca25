/*
 * Fills a grid of discounted products. Each cell shows the goods name, the paid price and the list
 * price with a ¥ prefix, the discount value followed by 折, and an image fetched through Universal
 * Image Loader. The list passed to the constructor is kept by reference, so the count, items and
 * bound cells always read its current contents. getView inflates the cell layout only when the
 * grid hands in no recycled view. It caches the child views in a Holder stored as the view's tag
 * and rebinds every field on each call.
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

public class ActiivityGridAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	/**
	 * A null list would make getCount throw as soon as the grid asks for its size.
	 */
	private List<ListPro> dataList;

	public ActiivityGridAdapter(Context context, List<ListPro> dataList) {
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

		// Row ids are simply positions, so an id follows the slot and not the product.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder itemHolder;
		if(convertView == null) {
			itemHolder = new Holder();
			convertView = inflater.inflate(R.layout.preferentail_activity_item, null);
			itemHolder.activity_text = (TextView) convertView
					.findViewById(R.id.activity_text);
			itemHolder.activity_prefer_img=(ImageView) convertView
					.findViewById(R.id.activity_prefer_img);
			itemHolder.sell_pirce = (TextView) convertView
					.findViewById(R.id.sell_pirce);
			itemHolder.prime_cast = (TextView) convertView
					.findViewById(R.id.prime_cast);
			itemHolder.discount_num = (TextView) convertView
					.findViewById(R.id.discount_num);
			// Storing the holder as the tag lets later calls skip the lookups and cast it back.
			convertView.setTag(itemHolder);
		}
		else {
			itemHolder = (Holder)convertView.getTag();
		}
		ListPro item = dataList.get(position);
		itemHolder.activity_text.setText(item.getGoodsName());
		itemHolder.sell_pirce.setText("¥"+item.getPayPrice());
		itemHolder.prime_cast.setText("¥"+item.getPrice());
		itemHolder.discount_num.setText(item.getDescount()+"折");
		ImageLoader.getInstance().displayImage(item.getImgUrl(), 
				itemHolder.activity_prefer_img); 
		return convertView;
	}
	
	private class Holder {
		TextView activity_text;
		ImageView activity_prefer_img;
		TextView sell_pirce;
		TextView prime_cast;
		TextView discount_num;
	}
}
