/*
 * Feeds a grid from a list of maps. A cell layout is inflated only when no recycled view is
 * offered; its icon and label views are cached in a Holder tag, so rebinding only sets the image
 * and the text from the map at that position.
 */
package com.obrevel.shopping.mine.dealer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 经销商功能宫格适配器: each map gives a cell its icon ("img", a drawable id) and its name
 * ("name").
 */
public class MineJingxiaoshanGridviewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Map<String, Object>> mInfos;

	public MineJingxiaoshanGridviewAdapter(Context context, ArrayList<Map<String, Object>> mInfos) {
		this.context = context;
		this.mInfos = mInfos;
	}

	@Override
	public int getCount() {
		return mInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return mInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_jingxiaoshan_gridview_item, null);
			holder.jingxiaoshan_item_img = (ImageView) convertView.findViewById(R.id.jingxiaoshan_item_img);
			holder.jingxiaoshan_item_name = (TextView) convertView.findViewById(R.id.jingxiaoshan_item_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Map<String, Object> info = mInfos.get(position);
		// The "img" value must be an Integer resource id. A missing key unboxes null and throws
		// NullPointerException, and a value of any other type throws ClassCastException.
		holder.jingxiaoshan_item_img.setImageResource((Integer) info.get("img"));
		// A missing "name" leaves the label empty, since TextView treats null text as empty. A
		// non-String value throws ClassCastException.
		holder.jingxiaoshan_item_name.setText((String) info.get("name"));
		return convertView;
	}

	class Holder {
		private ImageView jingxiaoshan_item_img;
		private TextView jingxiaoshan_item_name;
	}
}
