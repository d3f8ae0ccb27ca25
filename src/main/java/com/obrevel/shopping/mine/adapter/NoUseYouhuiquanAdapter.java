/*
 * Lists coupons with the nouser_youhuiquan_item layout, showing each coupon's name, face value,
 * minimum order amount and expiry date. Views of a new row are looked up once and kept in a
 * ViewHolder in its tag, and each call rebinds the text from the item at that position.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class NoUseYouhuiquanAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<MallCoupons4ConfirmVo> dataList;

	public NoUseYouhuiquanAdapter(Context context,
			List<MallCoupons4ConfirmVo> lists) {
		// Built once from the given context and reused for every inflated row.
		inflater = LayoutInflater.from(context);
		// Must not be null, since getCount, getItem and getView use it without a check.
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
			convertView = inflater.inflate(R.layout.nouser_youhuiquan_item,
					null);
			holder.nouser_youhuiquan_name = (TextView) convertView
					.findViewById(R.id.nouser_youhuiquan_name);
			holder.nouser_youhuiquan_text_content = (TextView) convertView
					.findViewById(R.id.nouser_youhuiquan_text_content);
			holder.nouser_text_money = (TextView) convertView
					.findViewById(R.id.nouser_text_money);
			holder.nouser_youhuiquan_data_day = (TextView) convertView
					.findViewById(R.id.nouser_youhuiquan_data_day);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips binding, leaving the row's views as they are.
		MallCoupons4ConfirmVo info = this.dataList.get(position);
		if(info!=null){
			holder.nouser_youhuiquan_name.setText(info.getCouponsName());
			holder.nouser_text_money.setText("¥"+info.getFaceValue());
			// A condition of 100 reads "单笔订单中，满100元，才可使用本券".
			holder.nouser_youhuiquan_text_content.setText("单笔订单中，满"
					+ info.getConditions() + "元，才可使用本券");
			// With no null check, string concatenation shows a missing end time as "null".
			holder.nouser_youhuiquan_data_day.setText("有效期至：" + info.getEndTime());
		}
		return convertView;

	}

	/**
	 * Child views of one row, filled on inflation and reused through the tag.
	 */
	public class ViewHolder {
		TextView nouser_youhuiquan_name;
		TextView nouser_youhuiquan_text_content;
		TextView nouser_text_money;
		TextView nouser_youhuiquan_data_day;
	}
}
