/*
 * Feeds a list of collected entries to list rows that show each entry's store logo, owner name and
 * description. getView inflates a row layout only when no recycled view is passed, caches the
 * row's child views in a Holder kept as the view tag, then fills them from the entry at that
 * position.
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
import com.obrevel.shopping.mine.collect.bean.WebCollectVo;

import java.util.List;

public class CareStoreListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	/**
	 * The list is kept by reference, so later changes to it appear once the adapter is told its
	 * data changed; a null list makes getCount throw.
	 */
	private List<WebCollectVo> dataList ;
	
	public CareStoreListAdapter(Context context, List<WebCollectVo> dataList) {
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
		// Row ids are just positions, so they do not stay tied to an entry when the list changes.
		return position;
	}   
	@SuppressLint("ResourceAsColor")
	@Override   
	public View getView(int position, View convertView, ViewGroup parent) {   
		Holder holder = null;
		if (convertView == null) {   
			holder = new Holder();  
			convertView =inflater.inflate(R.layout.mine_care_store_list_item, null);
			holder.care_store_img = (ImageView) convertView.findViewById(R.id.care_store_img);
			holder.care_store_title = (TextView) convertView.findViewById(R.id.care_store_title);
			holder.care_store_desc = (TextView) convertView.findViewById(R.id.care_store_desc);
			convertView.setTag(holder);
			
		}else {   
			// A recycled view already carries its Holder as tag, so findViewById runs only once
			// per inflated row.
			holder = (Holder)convertView.getTag();
		}   
		WebCollectVo webCollectVo = dataList.get(position);
		// Each entry needs a non-null store, since getStore is dereferenced for the title,
		// description and logo.
		holder.care_store_title.setText(webCollectVo.getStore().getOwnerName());
		holder.care_store_desc.setText(webCollectVo.getStore().getDescription());
		ImageLoader.getInstance().displayImage(webCollectVo.getStore().getStoreLogoMac(), holder.care_store_img);  
		return convertView;
	}

	public class Holder {
		ImageView care_store_img;
		TextView care_store_title;
		TextView care_store_desc;
	}
	

}
