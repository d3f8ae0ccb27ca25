/*
 * Binds commission records to list rows. One LayoutInflater is taken from the context at
 * construction. Each row's three TextViews are cached in a ViewHolder tag, and getView refills
 * them from the YzmPayRecord at that position.
 */
package com.obrevel.shopping.mine.weibusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.bean.YzmPayRecord;

import java.util.List;

/**
 * @Description:微商佣金记录: one row per commission record with its order number, amount and
 * time.
 */
public class YonjinAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<YzmPayRecord> dataList;

	public YonjinAdapter(Context context, List<YzmPayRecord> dataList) {
		this.inflater = LayoutInflater.from(context);
		this.dataList = dataList;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.weishan_yonjinjilu_item, null);
			holder.yonjin_item_sn = (TextView) convertView.findViewById(R.id.yonjin_item_sn);
			holder.yonjin_item_money = (TextView) convertView.findViewById(R.id.yonjin_item_money);
			holder.yonjin_item_time = (TextView) convertView.findViewById(R.id.yonjin_item_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		YzmPayRecord record = dataList.get(position);
		// String concatenation turns a null order number into the text "null" after the prefix
		// rather than throwing.
		holder.yonjin_item_sn.setText("订单号：" + record.getOrderSn());
		// The amount comes from BigDecimal.toString, so the scale received is shown as is: 5.5
		// shows as ¥5.5 and 5.50 as ¥5.50. A value with an exponent can show in scientific form,
		// and a null shows as ¥null.
		holder.yonjin_item_money.setText("¥" + record.getCommission());
		// addTime is already a formatted string and is shown verbatim. A null value leaves the
		// cell empty.
		holder.yonjin_item_time.setText(record.getAddTime());
		return convertView;
	}

	class ViewHolder {
		private TextView yonjin_item_sn;
		private TextView yonjin_item_money;
		private TextView yonjin_item_time;
	}
}
