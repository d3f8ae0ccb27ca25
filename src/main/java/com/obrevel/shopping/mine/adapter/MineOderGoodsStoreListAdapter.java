/*
 * Shows an order's goods grouped by store, with one row per WebOrderStoreVo. Each row shows the
 * store name, a nested ListView of that store's goods bound through MineOderGoodsListAdapter, a
 * shipping line, coupon and red-packet lines, and the store's item count and price total. Rows are
 * recycled through a Holder kept in the row view's tag, so getView inflates and looks up views
 * only when convertView is null and rebinds everything on each call. Taps on the shipping, coupon
 * and red-packet lines are not handled here; they go with the row position to the
 * OrderAdapterCallback passed to the constructor.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.text.DecimalFormat;
import java.util.List;

public class MineOderGoodsStoreListAdapter extends BaseAdapter {
	/**
	 * Kept by reference and may be null, which getCount treats as an empty list.
	 */
	private List<WebOrderStoreVo> mLists;
	private Context mContext;

	/**
	 * Called from three click listeners with no null check, so it must be non-null once any of
	 * those lines can be tapped.
	 */
	private OrderAdapterCallback orderadapterCallback;

	public MineOderGoodsStoreListAdapter(Context context,
			List<WebOrderStoreVo> lists,
			OrderAdapterCallback orderadapterCallback) {
		this.mLists = lists;
		this.mContext = context;
		this.orderadapterCallback = orderadapterCallback;
	}

	@Override
	public int getCount() {
		return mLists == null ? 0 : mLists.size();

	}

	@Override
	public Object getItem(int arg0) {
		return mLists == null ? null : mLists.get(arg0);

	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder;
		MineOderGoodsListAdapter storelistAdapter;
		// A new row inflates the store layout without a parent and finds each child view once;
		// recycled rows get the same Holder back from the tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.activity_shopping_cart_oder_sure_store_list,
					null);

			holder.goods_suer_store_name = (TextView) convertView
					.findViewById(R.id.goods_suer_store_name);
			holder.order_store_list = (ListView) convertView
					.findViewById(R.id.order_store_list);
			holder.store_total_sum = (TextView) convertView
					.findViewById(R.id.store_total_sum);
			holder.store_all_price = (TextView) convertView
					.findViewById(R.id.store_all_price);

			holder.store_list_postmail = (LinearLayout) convertView
					.findViewById(R.id.store_list_postmail);
			holder.store_list_postmail_howmunch = (TextView) convertView
					.findViewById(R.id.store_list_postmail_howmunch);

			holder.store_list_youhuiquan = (LinearLayout) convertView
					.findViewById(R.id.store_list_youhuiquan);
			holder.store_list_youhuiquan_howmunch = (TextView) convertView
					.findViewById(R.id.store_list_youhuiquan_howmunch);

			holder.store_list_redpackage = (LinearLayout) convertView
					.findViewById(R.id.store_list_redpackage);
			holder.store_redpackage_howmunch = (TextView) convertView
					.findViewById(R.id.store_redpackage_howmunch);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		WebOrderStoreVo goodsinfo = mLists.get(position);
		if (goodsinfo != null) {
			holder.goods_suer_store_name.setText(goodsinfo.getStoreName());
			// A fresh inner adapter is made on every bind, so a recycled row's nested list shows
			// the current store's goods.
			storelistAdapter = new MineOderGoodsListAdapter(mContext,
					goodsinfo.getGoodsList());

			(holder.order_store_list).setAdapter(storelistAdapter);
			// Called only after setAdapter, so it works on this store's goods rather than those
			// from the row's previous binding.
			SceneUtil.setListViewHeightBasedOnChildren(holder.order_store_list);
			if (goodsinfo.getDefLogistics() != null) {
				// With a send description of 快递 and a fee of 8 the line reads "快递：¥8"; with no
				// default logistics it shows a fixed free-shipping text.
				holder.store_list_postmail_howmunch.setText(goodsinfo
						.getDefLogistics().getSendDesc()
						+ "：¥"
						+ goodsinfo.getDefLogisticsFee());
			} else {
				holder.store_list_postmail_howmunch.setText("运费：免费");
			}

			// Listeners are set again on every bind because each one captures position; a recycled
			// row that kept its old listener would report the wrong store.
			holder.store_list_postmail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderadapterCallback.orderAdapterOnclick(v, position);
				}
			});

			// The coupon line shows only when coupons exist; a selected coupon shows its face
			// value, otherwise the count, so 3 coupons give "有3张优惠券可用".
			if (goodsinfo.getCoupons() != null
					&& goodsinfo.getCoupons().size() > 0) {
				holder.store_list_youhuiquan.setVisibility(View.VISIBLE);
				if (goodsinfo.getSelectedCoupon() != null) {
					holder.store_list_youhuiquan_howmunch.setText("抵扣:"
							+ goodsinfo.getSelectedCoupon().getFaceValue());
				} else {
					holder.store_list_youhuiquan_howmunch.setText("有"
							+ goodsinfo.getCoupons().size() + "张优惠券可用");
				}
			} else {
				holder.store_list_youhuiquan.setVisibility(View.GONE);
			}

			holder.store_list_youhuiquan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderadapterCallback.orderAdapterOnclick(v, position);
				}
			});

			// Follows the same rule as the coupon line, using the red-packet list and the selected
			// red packet.
			if (goodsinfo.getRedenves() != null
					&& goodsinfo.getRedenves().size() > 0) {
				holder.store_list_redpackage.setVisibility(View.VISIBLE);
				if (goodsinfo.getSelectedRed() != null) {
					holder.store_redpackage_howmunch.setText("抵扣:"
							+ goodsinfo.getSelectedRed().getFaceValue());
				} else {
					holder.store_redpackage_howmunch.setText("有"
							+ goodsinfo.getRedenves().size() + "个红包可用");
				}
			} else {
				holder.store_list_redpackage.setVisibility(View.GONE);
			}

			holder.store_list_redpackage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderadapterCallback.orderAdapterOnclick(v, position);
				}
			});
			// Totals are recomputed on each bind from getDefReal and getQuantity of every goods
			// item. With defReal 12.5 and 7.5 and quantities 2 and 1, the row shows "共3件商品" and
			// "¥20.00". A null goods list counts as none, as in the inner adapter.
			float allpayPrice = 0.00f;
			int allquantity = 0;
			// The null check sits in the loop condition, so a null goods list runs no iterations
			// and leaves both totals at zero.
			for (int i = 0; goodsinfo.getGoodsList() != null && i < goodsinfo.getGoodsList().size(); i++) {
				double defReal = goodsinfo.getGoodsList().get(i)
						.getDefReal().doubleValue();
				int quantity = goodsinfo.getGoodsList().get(i)
						.getQuantity();
				allquantity += quantity;
				allpayPrice += defReal;
			}
			holder.store_total_sum.setText("共" + allquantity + "件商品");
			// Always at least one integer digit and exactly two decimals: 0 becomes "0.00" and
			// 1234.5 becomes "1234.50".
			DecimalFormat df = new DecimalFormat("############0.00");
			holder.store_all_price.setText("¥" + df.format(allpayPrice));
		}
		return convertView;
	}

	/**
	 * Child views of one inflated row, found once and then reused through the row's tag.
	 */
	class Holder {
		public ImageView zuhe;
		public TextView goods_suer_store_name;
		public ListView order_store_list;
		public TextView store_total_sum;
		public TextView store_all_price;

		public ImageView gift;

		public ImageView goods_img;
		public TextView goods_num;
		public TextView goods_price;

		private LinearLayout store_list_postmail;
		public TextView store_list_postmail_howmunch;

		private LinearLayout store_list_youhuiquan;
		public TextView store_list_youhuiquan_howmunch;

		private LinearLayout store_list_redpackage;
		public TextView store_redpackage_howmunch;
	}

	/**
	 * The view passed is the tapped line itself, so the receiver can tell the shipping, coupon and
	 * red-packet lines apart by its id.
	 */
	public interface OrderAdapterCallback {
		public void orderAdapterOnclick(View v, int position);
	}

}
