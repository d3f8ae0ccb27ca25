/*
 * Feeds a dialog list of red envelopes for one store. Each row shows the envelope name and a
 * checkbox ticked only when the row's id equals the id of the store's selected red envelope. The
 * tick follows curStore, not the adapter's own selection field.
 */
package com.obrevel.shopping.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class DialogRedPAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * May be null. getCount then reports 0 rows, so getView is never asked to read it.
	 */
	private List<MallRedenvelope4ConfirmVo> mLists;
	/**
	 * Kept for callers through its getter and setter; getView does not read it.
	 */
	private MallRedenvelope4ConfirmVo selectRedenvelope4ConfirmVo;
	private WebOrderStoreVo curStore;
    
	public DialogRedPAdapter(Context mContext, WebOrderStoreVo curStore, List<MallRedenvelope4ConfirmVo> mLises) {
		this.mContext = mContext;
		this.mLists = mLises;
		this.curStore = curStore;
	}
	
	@Override
	public int getCount() {
		return mLists==null?0:mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists==null? null:mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers must identify an envelope by position through
		// getItem.
		return 0;
	}

	public MallRedenvelope4ConfirmVo getSelectRedenvelope4ConfirmVo() {
		return selectRedenvelope4ConfirmVo;
	}

	public void setSelectRedenvelope4ConfirmVo(
			MallRedenvelope4ConfirmVo selectRedenvelope4ConfirmVo) {
		this.selectRedenvelope4ConfirmVo = selectRedenvelope4ConfirmVo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			// Inflated with no parent, so layout_ attributes on the row's root element are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_dialog_item, null);
			holder.oder_dialog_item = (TextView) convertView.findViewById(R.id.oder_dialog_item);
			holder.check_dialog_item = (CheckBox) convertView.findViewById(R.id.check_dialog_item);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
	    
		MallRedenvelope4ConfirmVo info = mLists.get(position);

		if(info!=null){
			holder.oder_dialog_item.setText(info.getRedenvelopeName());
			
			// Both branches set the checkbox because rows are recycled; a reused view would
			// otherwise keep the tick of the row it showed before. curStore must be non-null here.
			if(curStore.getSelectedRed()!=null&&info.getId()==curStore.getSelectedRed().getId()){
				holder.check_dialog_item.setChecked(true);
			}else{
				holder.check_dialog_item.setChecked(false);
			}
		}
		
		return convertView;
	}
	
	class Holder {
		public TextView oder_dialog_item;
		public CheckBox check_dialog_item;
	}
}
