/*
 * Lists the stores in the cart. Each row shows the store name, a store checkbox and a nested
 * ListView bound to a new CartGoodsListAdapter over that store's cart items, resized by
 * SceneUtil.setListViewHeight. The row view last bound for each position is kept in subCartViews,
 * and getFview returns it. Store checkbox clicks go to CartActivity.checkStore with the row view
 * and the store data.
 */
package com.obrevel.shopping.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.cart.presenter.CartPresenter;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 商家列表适配器
 */
public class CartStoreListAdapter extends BaseAdapter {
	List<WebOrderStoreVo> mLists;
	private Context mContext;
	private CartPresenter presenter;
	/**
	 * One slot per store, prefilled with null so indices match mLists. Because the constructor
	 * reads infos.size(), infos must not be null.
	 */
	private List<View>  subCartViews;
	public CartStoreListAdapter(Context context, List<WebOrderStoreVo> infos, CartPresenter presenter) {
		this.mLists = infos;
		this.mContext = context;
		this.presenter = presenter;
		this.subCartViews = new LinkedList<View>();
		for(int i = 0; i < infos.size(); i++){
			this.subCartViews.add(null);
		}
	}

	public int getCount() {
		return mLists == null ? 0 : mLists.size();
	}

	public Object getItem(int position) {
		return mLists == null ? null : mLists.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Returns null for a store whose row has not been bound yet. The index must be below the store
	 * count given to the constructor.
	 */
	public View getFview(int i){
		return subCartViews.get(i);
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.cart_store_list_item, null);
			holder.store_name = (TextView) convertView.findViewById(R.id.store_name);
			holder.choose_store = (CheckBox) convertView.findViewById(R.id.choose_store);
			holder.mine_cart_store_goods_list= (ListView) convertView.findViewById(R.id.mine_cart_store_goods_list);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final View fview = convertView;
		// Remove-then-insert replaces the slot and keeps the list size. A recycled view may now
		// sit under this position while its former slot still refers to it.
		this.subCartViews.remove(position);
		this.subCartViews.add(position, fview);
		final WebOrderStoreVo info = mLists.get(position);
		if (info != null) {
			holder.store_name.setText(info.getStoreName());
			// A fresh goods adapter is made on every bind, given this store's position so quantity
			// changes report which store they belong to.
			CartGoodsListAdapter cart_Adapter = new CartGoodsListAdapter(mContext, info.getCartList(), position,presenter);
			holder.mine_cart_store_goods_list.setAdapter(cart_Adapter);
			// The nested list's height is recomputed after its adapter is set, so it matches the
			// new rows.
			SceneUtil.setListViewHeight(holder.mine_cart_store_goods_list);
			holder.choose_store.setChecked(info.isChecked());
			holder.choose_store.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((CartActivity) mContext).checkStore(v,fview,info);
				}
			});
		}
		return convertView;
	}

	class Holder {
		public CheckBox choose_store;
		public TextView store_name;
		public ListView mine_cart_store_goods_list;
	}

}
