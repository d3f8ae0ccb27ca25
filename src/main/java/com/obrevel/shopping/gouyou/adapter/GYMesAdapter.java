/*
 * Fills a list with fixed rows built from three parallel static arrays of titles, icons and texts,
 * nine entries each. getCount takes its size from title. getView reads all three arrays at the
 * same position and inflates a new row view on every call.
 */
package com.obrevel.shopping.gouyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;

public class GYMesAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	/**
	 * title decides the row count, so icons and contents must have at least as many entries, or
	 * getView throws ArrayIndexOutOfBoundsException.
	 */
	private static String[] title = new String[] {"在这里脱离单生狗", "Hello", "打望", "大王",
			"未来的你", "一千个伤心的理由", "哎", "Alex", "这边"};

	private static int[] icons = {
			R.drawable.back_23,R.drawable.back_23,R.drawable.back_23,R.drawable.back_23,R.drawable.back_23,
			R.drawable.back_23,R.drawable.back_23,R.drawable.back_23,R.drawable.back_23
	};

	private static String[] contents = new String[] {
			"平平淡淡才是真", "我号像你", "提案议案加班", "天天加班", "天天加班",
			"天天加班8", "天天加班", "天天加班", "天天加班"};



	public GYMesAdapter(Context c){
		context = c;
		//载入LayoutInflater
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return title.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not a row object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		//引用在gouyoumes_item.xml中定义的布局
		view = inflater.inflate(R.layout.gouyoumes_item, null);
		//取得相对应的view
		ImageView iv_icon = (ImageView) view.findViewById(R.id.image_gouyoumes);
		TextView tv_title = (TextView) view.findViewById(R.id.gymes_up);
		TextView tv_content = (TextView) view.findViewById(R.id.gymes_down);

		//为这些view对象设置相对应到内容
		//在ImageView加入图片
		iv_icon.setImageResource(icons[position]);
		//依据title[position]到值设定于tv中
		tv_title.setText(title[position]);
		//依据content[position]到值设定于tv_content中
		tv_content.setText(contents[position]);



		return view;
	}

}
