/*
 * List adapter over WebStoreVo. getView inflates a row once, caches its three views in a Holder
 * stored as the row's tag, and refills name, description and logo on every call, recycled rows
 * included. Logos load through the ImageLoader singleton set up in BaseApplication.
 */
package com.obrevel.shopping.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.store.model.WebStoreVo;

import java.util.List;

/**
 * 商店列表适配器: one row per store with its logo, name and description.
 */
public class DiscoverStoreListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<WebStoreVo> dataList;

	public DiscoverStoreListAdapter(Context context, List<WebStoreVo> dataList) {
		this.inflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		// No null check: the list given to the constructor must not be null.
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		// The list's click listener casts the item to WebStoreVo.
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A recycled row already has its Holder, so the inflate and lookups happen only for new
		// rows.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.discover_store_list_item, null);
			holder.discover_store_item_logo = (ImageView) convertView.findViewById(R.id.discover_store_item_logo);
			holder.discover_store_item_name = (TextView) convertView.findViewById(R.id.discover_store_item_name);
			holder.discover_store_item_desc = (TextView) convertView.findViewById(R.id.discover_store_item_desc);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Every call rebinds, because a recycled row still shows its previous store.
		WebStoreVo store = dataList.get(position);
		holder.discover_store_item_name.setText(store.getStoreName());
		holder.discover_store_item_desc.setText(store.getDescription());
		// The logo address comes from getStoreLogoMac and is given to the loader together with the
		// row's ImageView.
		ImageLoader.getInstance().displayImage(store.getStoreLogoMac(), holder.discover_store_item_logo);
		return convertView;
	}

	class Holder {
		private ImageView discover_store_item_logo;
		private TextView discover_store_item_name;
		private TextView discover_store_item_desc;
	}
}
