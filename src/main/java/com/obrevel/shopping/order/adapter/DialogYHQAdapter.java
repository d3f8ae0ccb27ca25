package com.obrevel.shopping.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

/**
 * Backs a coupon picker dialog for one store. Each row shows a coupon name and a checkbox ticked
 * only for the coupon whose id equals that of curStore's selected coupon; with no selected coupon,
 * every box stays clear.
 */
public class DialogYHQAdapter extends BaseAdapter {
	private Context mContext;
	private List<MallCoupons4ConfirmVo> mLists;
	/**
	 * Set and read only through its accessors; the row ticks do not consult it.
	 */
	private MallCoupons4ConfirmVo selectCoupons4ConfirmVo;
	private WebOrderStoreVo curStore;
    
	public DialogYHQAdapter(Context mContext, WebOrderStoreVo curStore, List<MallCoupons4ConfirmVo> mLises) {
		this.mContext = mContext;
		this.mLists = mLises;
		this.curStore = curStore;
	}
	
	@Override
	public int getCount() {
		// Null list means zero rows, so getView never runs against it.
		return mLists==null?0:mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists==null? null:mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Same id 0 for every row; identify a coupon by its position.
		return 0;
	}

	public MallCoupons4ConfirmVo getSelectCoupons4ConfirmVo() {
		return selectCoupons4ConfirmVo;
	}

	public void setSelectCoupons4ConfirmVo(
			MallCoupons4ConfirmVo selectCoupons4ConfirmVo) {
		this.selectCoupons4ConfirmVo = selectCoupons4ConfirmVo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			// A new row is inflated only when no recycled view is offered; the Holder tag saves
			// repeat findViewById lookups.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_dialog_item, null);
			holder.oder_dialog_item = (TextView) convertView.findViewById(R.id.oder_dialog_item);
			holder.check_dialog_item = (CheckBox) convertView.findViewById(R.id.check_dialog_item);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
	    
		MallCoupons4ConfirmVo info = mLists.get(position);

		if(info!=null){
			holder.oder_dialog_item.setText(info.getCouponsName());
			// Ids are compared with ==, so the getter types decide whether this is a value or
			// reference check. Both branches set the box, so recycled rows are reset.
			if(curStore.getSelectedCoupon()!=null&&info.getId()==curStore.getSelectedCoupon().getId()){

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
