/*
 * Supplies a fixed list of nine favourite-item rows to a ListView, each pairing an icon, a title
 * and a price string taken from three static arrays at the same index. getCount reads the length
 * of the title array, so the icons and contents arrays need at least as many entries for every row
 * to be filled. getView builds each row by inflating the shoucang_item layout.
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

public class ShoucangAdapter extends BaseAdapter {

	private Context context;
	private  LayoutInflater inflater;
	/**
	 * Parallel to title and contents: entry i of each array fills row i.
	 */
	private static int[] icons = {R.drawable.find_t_10,R.drawable.find_t_03,R.drawable.find_t_07,R.drawable.find_t_10,R.drawable.find_t_10,R.drawable.find_t_10,R.drawable.find_t_10,R.drawable.find_t_10,R.drawable.find_t_10};
	private static String[] title = {"卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装","卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装","卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装",
		"卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装","卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装","卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装",
		"卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装","卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装","卡玛依2015夏季新品欧美式印花圆领修身镶钻短袖 学生装"};
	private static String[] contents = {"￥79.00","￥179.00","￥479.00","￥279.00","￥729.00","￥739.00","￥759.00","￥749.00","￥479.00"};

	public ShoucangAdapter(Context context) {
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
		// A new view is inflated on every call, even when ListView offers a recycled convertView,
		// and passing a null parent means the layout root's own layout parameters are not applied.
		View view = inflater.inflate(R.layout.shoucang_item, null);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.image_shoucang);
        TextView tv_title = (TextView) view.findViewById(R.id.lv_shoucan);
        TextView tv_content = (TextView) view.findViewById(R.id.lv_down_shoucan);
        
        iv_icon.setImageResource(icons[position]);
        tv_title.setText(title[position]);
        tv_content.setText(contents[position]);
		return view;
	}

}
