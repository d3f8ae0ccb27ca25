/*
 * Feeds a list of browsing history entries to list rows that show each entry's item name and
 * image. getView inflates the row layout only when no recycled view is passed, caches the row's
 * child views in a Holder stored as the view tag, and fills the title and image from the history
 * entry at that position.
 */
package com.obrevel.shopping.mine.collect.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.bean.History;

import java.util.List;

public class FootprintAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Kept by reference, so edits to the caller's list show after the adapter is told its data
	 * changed; a null list makes getCount throw.
	 */
	private List<History> dataList ;

	public FootprintAdapter(Context context, List<History> dataList) {
		this.inflater = LayoutInflater.from(context); 
		this.dataList=dataList;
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
		// Row ids are positions, not ids taken from the history entries.
		return position;
	}   
	@SuppressLint("ResourceAsColor")
	@Override   
	public View getView(int position, View convertView, ViewGroup parent) {   
		Holder holder = null;
		if (convertView == null) {   
			holder = new Holder();  
			convertView =inflater.inflate(R.layout.mine_zuji_item, null);
			holder.minezuji_img = (ImageView) convertView.findViewById(R.id.minezuji_img);
			holder.minezuji_title = (TextView) convertView.findViewById(R.id.minezuji_title);
			holder.minezuji_price = (TextView) convertView.findViewById(R.id.minezuji_price);  
			holder.minezuji_price_old = (TextView) convertView.findViewById(R.id.minezuji_price_old);

			convertView.setTag(holder);

		}else {   
			// A recycled row already carries its Holder as tag, so the child views are found once
			// per inflated row.
			holder = (Holder)convertView.getTag();
		}   
		History ht = dataList.get(position);
		holder.minezuji_title.setText(ht.getItemName());
		// The image is requested through the shared ImageLoader instance, so a recycled row's view
		// is pointed at the new entry's image address.
		ImageLoader.getInstance().displayImage(ht.getItemImg(), holder.minezuji_img);

		return convertView;
	}

	public class Holder {
		ImageView minezuji_img;
		TextView minezuji_title;
		TextView minezuji_price;
		TextView minezuji_price_old;
	}


}
