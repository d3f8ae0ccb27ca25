/*
 * Binds rows the same way as TicketsDetailListAdapter but with the tickets_list_item layout: each
 * EsGoodsVo in the caller's list becomes a row showing its name, its price with a ￥ prefix and its
 * default image, and a Holder kept in the row's tag lets recycled rows skip the view lookups.
 */
package com.obrevel.shopping.tickets.adapter;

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

public class TicketsListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<EsGoodsVo> dataList;
	public TicketsListAdapter(Context context,   List<EsGoodsVo> dataList) {
		this.inflater = LayoutInflater.from(context);
		this.dataList= dataList;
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
			// With no parent given, the layout's root layout_ attributes are not applied.
			convertView = inflater.inflate(R.layout.tickets_list_item, null);
			holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
			holder.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
			holder.price1 = (TextView) convertView.findViewById(R.id.price1);
			holder.price2 = (TextView) convertView.findViewById(R.id.price2);
			holder.salenum = (TextView) convertView.findViewById(R.id.salenum);
			
			convertView.setTag(holder);
		} else
			holder = (Holder) convertView.getTag();
		EsGoodsVo gds=dataList.get(position);
		holder.goods_name.setText(gds.getGoodsName());
		holder.price1.setText("￥"+gds.getPrice());
		
		// Called on each bind, so a reused row's ImageView is pointed at this item's image.
		ImageLoader.getInstance().displayImage(gds.getDefaultImageMac(),holder.goods_img);

	
		return convertView;
	}

	private class Holder {
		ImageView goods_img;
		TextView goods_name,price1,price2,salenum;
	
	}
}
