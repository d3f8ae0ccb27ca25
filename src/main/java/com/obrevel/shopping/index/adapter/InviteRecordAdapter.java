/*
 * Adapts a list of InviteVo records to rows showing each record's user name and creation time.
 * Recycled rows are reused through a Holder kept as the view tag.
 */
package com.obrevel.shopping.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.InviteVo;

import java.util.List;

public class InviteRecordAdapter extends BaseAdapter {

	private Context mContext;
	private List<InviteVo> mLists;
	/**
	 * Holds a SearchListAdapter delete callback, set through setOnDeleteSearchDateListener.
	 */
	private SearchListAdapter.OnDeleteSearchDateListener mOnDeleteSearchDateListener;

	public InviteRecordAdapter(Context context, List<InviteVo> lists) {
		mLists = lists;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView and getItem are not reached through the list
		// view.
		return mLists == null ? 0 : mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists == null ? null : mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id follows the row slot, not the record, when records are added
		// or removed.
		return position;
	}

	public void setOnDeleteSearchDateListener(SearchListAdapter.OnDeleteSearchDateListener listener) {
		mOnDeleteSearchDateListener = listener;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A row is inflated only when no recycled view is given. Its two TextViews are looked up
		// once and kept in the Holder.
		if(convertView==null){
			holder=new Holder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.invite_record_list_item,null);
			holder.invite_record_text_name=(TextView)convertView.findViewById(R.id.invite_record_text_name);
			holder.invite_record_text_time=(TextView)convertView.findViewById(R.id.invite_record_text_time);
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}
		InviteVo info=mLists.get(position);
		// A null record leaves a recycled row showing the previous record's text.
		if(info!=null){
			holder.invite_record_text_name.setText(info.getUserName());
			holder.invite_record_text_time.setText(info.getCreateTime());
		}
		return convertView;
	}

	class Holder {
		public TextView invite_record_text_name;
		public TextView invite_record_text_time;
	}
}
