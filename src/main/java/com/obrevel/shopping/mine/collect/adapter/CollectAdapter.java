/*
 * Feeds a list of collected entries to list rows that show each entry's goods image, name, pay
 * price and original price. getView inflates the row layout only when no recycled view is passed,
 * keeps the looked-up child views in a Holder set as the view tag, and fills all four views from
 * the entry at that position.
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

public class CollectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Kept by reference rather than copied here; a null list makes getCount throw.
	 */
	private List<WebCollectVo> dataList ;

	public CollectAdapter(Context context, List<WebCollectVo> dataList) {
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
		// Row ids are positions, so they do not follow an entry if the list is reordered.
		return position;
	}   
	@SuppressLint("ResourceAsColor")
	@Override   
	public View getView(int position, View convertView, ViewGroup parent) {   
		Holder holder = null;
		if (convertView == null) {   
			holder = new Holder();  
			convertView =inflater.inflate(R.layout.mine_shoucang_listview_item, null);
			holder.mineshoucang_img = (ImageView) convertView.findViewById(R.id.mineshoucang_img);
			holder.mineshoucang_title = (TextView) convertView.findViewById(R.id.mineshoucang_title);
			holder.mineshoucang_price = (TextView) convertView.findViewById(R.id.mineshoucang_price);  
			holder.mineshoucang_price_old = (TextView) convertView.findViewById(R.id.mineshoucang_price_old);

			convertView.setTag(holder);

		}else {   
			// Reusing the tagged Holder avoids repeating the four findViewById lookups each time a
			// row scrolls back into view.
			holder = (Holder)convertView.getTag();
		}   
		WebCollectVo webCollectVo = dataList.get(position);
		// Each entry needs a non-null goods object, since getGoods is dereferenced for every view
		// below.
		ImageLoader.getInstance().displayImage(webCollectVo.getGoods().getDefaultImageEx(), holder.mineshoucang_img);  
		holder.mineshoucang_title.setText(webCollectVo.getGoods().getGoodsName());
		// Prices are joined to the ¥ sign by string concatenation with no number formatting, so
		// the shown text is the value's own string form.
		holder.mineshoucang_price.setText("¥"+webCollectVo.getGoods().getPayPrice());
		holder.mineshoucang_price_old.setText("¥"+webCollectVo.getGoods().getPrice());
		
		return convertView;
	}

	public class Holder {
		ImageView mineshoucang_img;
		TextView mineshoucang_title;
		TextView mineshoucang_price;
		TextView mineshoucang_price_old;
	}


}
