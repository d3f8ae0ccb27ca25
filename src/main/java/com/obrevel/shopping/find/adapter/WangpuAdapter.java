/*
 * Supplies nine shop rows to a ListView from three parallel static arrays: an icon, a shop title
 * and a seller-and-location line, each read at the row's position. The row count comes from the
 * title array, so the other two arrays need at least that many entries. getView fills the image
 * and two text views of a wangpu_item layout, while getItem and getItemId both return the
 * position.
 */
package com.obrevel.shopping.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;

public class WangpuAdapter extends BaseAdapter {

	private Context context;
	private  LayoutInflater inflater;
	private static int[] icons = {R.drawable.find_dian_03,R.drawable.find_dian_17,R.drawable.find_dian_19,R.drawable.find_dian_21,R.drawable.find_dian_24,R.drawable.find_dian_03,R.drawable.find_dian_03,R.drawable.find_dian_03,R.drawable.find_dian_03};
	private static String[] title = {"慕斯小D耳钉musd","慕斯小D耳钉musd","慕斯小D耳钉musd","慕斯小D耳钉musd","慕斯小D耳钉musd","慕斯小D耳钉musd","商品特惠","商品特惠","商品特惠"};
	private static String[] contents = {"卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波","卖家：demoseller01 浙江 宁波"};
	
	public WangpuAdapter(Context context) {
		super();
		this.context = context;
		this.inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		
		return title.length;
	}

	@Override
	public Object getItem(int position) {
		
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each row that scrolls into view is inflated again.
		View view = inflater.inflate(R.layout.wangpu_item, null);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.image_wangpu);
        TextView tv_title = (TextView) view.findViewById(R.id.lv_up);
        TextView tv_content = (TextView) view.findViewById(R.id.lv_down);
        
        iv_icon.setImageResource(icons[position]);
        tv_title.setText(title[position]);
        tv_content.setText(contents[position]);
		return view;
	}

}
