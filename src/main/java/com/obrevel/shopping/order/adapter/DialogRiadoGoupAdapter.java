/*
 * Feeds a dialog list of shipping rate options for one store. Each row's label is built from the
 * rate's counts and fees, and the checkbox is ticked only for the rate whose id matches the
 * store's default logistics entry. The ticked state comes from curStore, not from
 * selectWebCarriageRateVo.
 */
package com.obrevel.shopping.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.WebCarriageRateVo;

import java.util.List;

public class DialogRiadoGoupAdapter extends BaseAdapter {
	private Context mContext;
	private List<WebCarriageRateVo> mLists;
	private WebCarriageRateVo selectWebCarriageRateVo;
	private WebOrderStoreVo curStore;
    
	public DialogRiadoGoupAdapter(Context mContext, WebOrderStoreVo curStore, List<WebCarriageRateVo> mLises) {
		this.mContext = mContext;
		this.mLists = mLises;
		this.curStore = curStore;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, which keeps getView from reading it.
		return mLists==null?0:mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists==null? null:mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Always 0, so a chosen rate must be found by position through getItem.
		return 0;
	}

	public WebCarriageRateVo getSelectWebCarriageRateVo() {
		return selectWebCarriageRateVo;
	}

	public void setSelectWebCarriageRateVo(
			WebCarriageRateVo selectWebCarriageRateVo) {
		this.selectWebCarriageRateVo = selectWebCarriageRateVo;
	}

	@SuppressLint("UseSparseArrays")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_dialog_item, null);
			holder.oder_dialog_item = (TextView) convertView.findViewById(R.id.oder_dialog_item);
			holder.check_dialog_item = (CheckBox) convertView.findViewById(R.id.check_dialog_item);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
	    
		WebCarriageRateVo info = mLists.get(position);
		
		
		if(info!=null){
			// Label used when defaultNum is 0 or below. The increment clause is only considered
			// inside the positive branch, so it never shows without the base clause.
			String desc = "保邮";
			if(info.getDefaultNum()>0){
				desc = info.getSendDesc();
				if(info.getDefaultNum()>0)
				  desc = new StringBuilder(String.valueOf(desc)).append("  ").append(info.getDefaultNum()).append("件内").append(info.getDefaultFee()).append("元").toString();
				// Skipped when incrementNum is 0 or less, leaving only the base clause.
				if(info.getIncrementNum()>0)
					desc = new StringBuilder(String.valueOf(desc)).append(",每增").append(info.getIncrementNum()).append("件,加").append(info.getIncrementFee()).append("元").toString();
					
			}
		
			holder.oder_dialog_item.setText(desc);
			
			// Both branches run so a recycled row never keeps a stale tick. curStore must not be
			// null.
			if(curStore.getDefLogistics()!=null&&info.getId()==curStore.getDefLogistics().getId()){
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
