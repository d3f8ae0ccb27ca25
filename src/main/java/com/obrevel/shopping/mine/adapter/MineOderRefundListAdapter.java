/*
 * Adapter over refund entries held as fastjson JSONObject values, one row per entry using the
 * refund list item layout. For a new row it inflates that layout and finds the order number,
 * price, image, store, name, total price and goods count views. It stores them in a Holder in the
 * row's tag so recycled rows reuse those lookups.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class MineOderRefundListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * May be null; getCount then reports no rows and getItem returns null.
	 */
	private List<JSONObject> mLists;
	
	public MineOderRefundListAdapter(Context context,List<JSONObject> lists){
		this.mLists = lists;
		this.mContext = context;
	}
	
	@Override
	public int getCount() {
		return mLists == null ? 0 : mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists == null ? null : mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			holder = new Holder();
			// Inflated without a parent; the lookups below run once per new row.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_mine_order_refund_lsit_item, null);
			
			holder.mine_order_refund_ordernum = (TextView) convertView.findViewById(R.id.mine_order_refund_ordernum);
			holder.mine_order_refund_price = (TextView) convertView.findViewById(R.id.mine_order_refund_price);
			holder.mine_order_refund_img = (ImageView) convertView.findViewById(R.id.mine_order_refund_img);
			holder.mine_oder_refund_store = (TextView) convertView.findViewById(R.id.mine_oder_refund_store);
			holder.mine_order_refund_name = (TextView) convertView.findViewById(R.id.mine_order_refund_name);
			holder.mine_order_refund_all_price = (TextView) convertView.findViewById(R.id.mine_order_refund_all_price);
			holder.mine_order_refund_goods_num = (TextView) convertView.findViewById(R.id.mine_order_refund_goods_num);

			convertView.setTag(holder);
			
		} else {
			// A recycled row's views come back from the Holder set on it when it was first
			// inflated.
			holder = (Holder)convertView.getTag();
		}		


		return convertView;
	}
	
	/**
	 * Child views of one refund row, looked up once per inflated row.
	 */
	class Holder {
		public TextView mine_order_refund_ordernum;
		public TextView mine_order_refund_price;
		
		
		public ImageView mine_order_refund_img;
		public TextView mine_oder_refund_store;
		public TextView mine_order_refund_name;
		public TextView mine_order_refund_all_price;
		public TextView mine_order_refund_goods_num;
		
	}

}
