/*
 * Lists red packets with the nouser_redpackage_item layout, showing each one's name, face value,
 * the scope it applies to and its end time. Views of a new row are looked up once and kept in a
 * ViewHolder in the row's tag, and each call rebinds the text from the item at that position.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class NoURedpackageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Built once in the constructor from the given context and reused for every inflated row.
	 */
	private LayoutInflater inflater;
	/**
	 * Must not be null, since getCount, getItem and getView use it without a check.
	 */
	private List<MallRedenvelope4ConfirmVo> dataList;

	public NoURedpackageAdapter(Context context, List<MallRedenvelope4ConfirmVo> lists) {
		inflater = LayoutInflater.from(context);
		this.dataList = lists;

	}


	public int getCount() {
		return this.dataList.size();
	}

	public Object getItem(int position) {
		return this.dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.nouser_redpackage_item,
					null);
			holder.nouser_red_text_money = (TextView) convertView
					.findViewById(R.id.nouser_red_text_money);
			holder.nouser_redpackage_name = (TextView) convertView
					.findViewById(R.id.nouser_redpackage_name);
			holder.nouser_redpackage_data_day = (TextView) convertView
					.findViewById(R.id.nouser_redpackage_data_day);
			holder.nouser_redpackage_text_content = (TextView) convertView
					.findViewById(R.id.nouser_redpackage_text_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips binding, leaving the row's views as they are.
		MallRedenvelope4ConfirmVo info = this.dataList.get(position);
		if(info!=null){
			holder.nouser_redpackage_name.setText(info.getRedenvelopeName());
			// The face value is appended after the yuan sign as it is, so 5 gives "¥5".
			holder.nouser_red_text_money.setText("¥"+info.getFaceValue());
			// The scope code picks the text: 0 for store, 1 for platform, 2 for product; other
			// values set no text.
			if(info.getUsed()==0){
				holder.nouser_redpackage_text_content.setText("此红包使用于店铺");
			}else if(info.getUsed()==1){
				holder.nouser_redpackage_text_content.setText("此红包使用于平台");
			}else if(info.getUsed()==2){
				holder.nouser_redpackage_text_content.setText("此红包使用于产品");
			}
			// With no end time the date line is not set.
			if(info.getEndTime()!=null){
				holder.nouser_redpackage_data_day.setText("结束时间："+info.getEndTime());
			}
		}
		return convertView;


	}

	/**
	 * Child views of one row, filled on inflation and reused through the tag.
	 */
	public class ViewHolder {
		TextView nouser_red_text_money;
		TextView nouser_redpackage_name;
		TextView nouser_redpackage_data_day;
		TextView nouser_redpackage_text_content;

	}
}
