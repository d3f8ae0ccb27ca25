/*
 * Binds a list of WebRegionVo to list rows. A row layout is inflated only when no recycled view is
 * offered; its TextView is then cached in a Holder tag, so later calls only reset the text.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.WebRegionVo;

import java.util.List;

/**
 * 地区列表适配器: one row per region showing its name.
 */
public class AddressAdapter extends BaseAdapter {
	private Context mContext;
	private List<WebRegionVo> mList;

	public AddressAdapter(Context context, List<WebRegionVo> list) {
		mContext = context;
		// The list is kept by reference, not copied, so after changing it the caller must call
		// notifyDataSetChanged for the rows to refresh.
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.address_list_item, null);
			holder.address_item_name = (TextView) convertView.findViewById(R.id.address_item_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.address_item_name.setText(mList.get(position).getRegionName());
		return convertView;
	}

	class Holder {
		private TextView address_item_name;
	}
}
