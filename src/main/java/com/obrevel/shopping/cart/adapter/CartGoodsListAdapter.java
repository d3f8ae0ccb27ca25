/*
 * Binds one store's cart items to list rows, recycling inflated rows through a Holder kept in each
 * view's tag. Each row shows image, name, pay price, struck-through old price, quantity and a
 * reduction label. Checkbox clicks go to the hosting CartActivity, so the Context passed in must
 * be one. The plus and minus buttons read the count from the quantity field, change it, tick the
 * item and pass record id, new count, store index and row index to CartPresenter.getCartsOptimal.
 * They also write the new count back into the row's CartVo.
 */
package com.obrevel.shopping.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.cart.bean.CartVo;
import com.obrevel.shopping.cart.presenter.CartPresenter;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;

/**
 * 单个商家的所有购物车商品列表区
 */
public class CartGoodsListAdapter extends BaseAdapter {
	/**
	 * The caller's list itself is kept, not a copy, so quantities written by the buttons land in
	 * the caller's CartVo objects.
	 */
	List<CartVo> mLists;
	private Context mContext;
	/**
	 * Scratch value shared by every row's buttons; each click assigns it from the field or the
	 * stored quantity before using it, so nothing carries over between rows.
	 */
	private int buy_goods_num_cart = 1; // 购买商品的数量
	private CartPresenter presenter;
	/**
	 * Index of this store in the outer store list; it is passed as the first position to
	 * getCartsOptimal.
	 */
	private int position1;

	public CartGoodsListAdapter(Context context, List<CartVo> infos, int pos1,
			CartPresenter presenter) {
		this.mLists = infos;
		this.mContext = context;
		this.presenter = presenter;
		this.position1 = pos1;
	}

	public int getCount() {
		return mLists == null ? 0 : mLists.size();
	}

	public Object getItem(int position) {
		return mLists == null ? null : mLists.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so rows have no stable ids.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cart_store_goods_list_item, null);
			holder.choose_goods = (CheckBox) convertView
					.findViewById(R.id.choose_goods);
			holder.goods_img = (ImageView) convertView
					.findViewById(R.id.goods_img);
			holder.goods_name = (TextView) convertView
					.findViewById(R.id.goods_name);
			holder.goods_price = (TextView) convertView
					.findViewById(R.id.goods_price);
			holder.goods_old_price = (TextView) convertView
					.findViewById(R.id.goods_old_price);
			holder.single_goods_num = (EditText) convertView
					.findViewById(R.id.single_goods_num);

			holder.buy_number_add_cart = (ImageView) convertView
					.findViewById(R.id.buy_number_add_cart);
			holder.buy_number_reduce_cart = (ImageView) convertView
					.findViewById(R.id.buy_number_reduce_cart);
			holder.cart_discount_text = (TextView) convertView
					.findViewById(R.id.cart_discount_text);
			
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// A null entry skips the binding below, so the recycled row keeps the previous item's
		// texts and checkbox.
		final CartVo info = mLists.get(position);
		if (info != null) {
			ImageLoader.getInstance().displayImage(info.getGoodsVo().getDefaultImageEx(),
					holder.goods_img);
			holder.goods_name.setText(info.getGoodsVo().getGoodsName());
			holder.goods_price.setText("¥"+ info.getGoodsVo().getPayPrice());
			holder.goods_old_price.setText("¥"+ info.getGoodsVo().getPrice());
			SceneUtil.ShowOldPrice(holder.goods_old_price);
			holder.single_goods_num.setText(info.getQuantity() + "");
			
			// The label shows only for a positive reduction, e.g. 5.00 shows "减：¥5.00"; null or 0
			// hides it. Setting GONE matters because a recycled row could otherwise keep another
			// item's label.
			if(info.getDefReduce() != null && info.getDefReduce().doubleValue() > 0){
				holder.cart_discount_text.setText("减：¥"+ info.getDefReduce());
				holder.cart_discount_text.setVisibility(View.VISIBLE);
			}else {
				holder.cart_discount_text.setVisibility(View.GONE);
			}
			// The checkbox is reset from the data on every bind, since a recycled view still
			// carries the last item's state.
			holder.choose_goods.setChecked(info.isChecked());
			holder.choose_goods.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((CartActivity) mContext).checkCart(v,info);
				}
			});
		}
		
		// Final copy so the anonymous listeners can capture the holder.
		final Holder holder1 = holder;
		
		// The store index and this row's index are fixed when the listener is made, and reach
		// onClick as postion1 and postion2.
		holder.buy_number_add_cart
				.setOnClickListener(new MyOnClickListener(position1, position) {
					@Override
					public void onClick(View v) {
						// The base count comes from the editable field, not from info, so a typed
						// value counts. An emptied or over-long field counts as the stored quantity.
						try {
							buy_goods_num_cart = Integer
									.parseInt(holder1.single_goods_num.getText()
											.toString());
						} catch (NumberFormatException e) {
							buy_goods_num_cart = info.getQuantity();
						}
						// E.g. a field showing "3" becomes 4. If the text fails to parse, the
						// stored quantity is the base instead.
						buy_goods_num_cart++;
						holder1.single_goods_num
								.setText("" + buy_goods_num_cart);
						
						// Re-enables the minus button, which the minus handler disables once the
						// count reaches 1.
						holder1.buy_number_reduce_cart.setClickable(true);
						holder1.buy_number_reduce_cart
								.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
						// 加减数量时自动选中该商品
						holder1.choose_goods.setChecked(true);
						
						// The count sent is re-parsed from the text just written, so it equals
						// buy_goods_num_cart.
						presenter.getCartsOptimal(info.getRecId(), Integer
								.parseInt(holder1.single_goods_num.getText()
										.toString()),postion1,postion2);
						// Saving the count in the item keeps it after the row is rebound or
						// recycled.
						CartVo cartvo = (CartVo) getItem(position);
						cartvo.setQuantity(buy_goods_num_cart);
					}
				});

		holder.buy_number_reduce_cart
				.setOnClickListener(new MyOnClickListener(position1, position) {
					@Override
					public void onClick(View v) {

						try {
							buy_goods_num_cart = Integer
									.parseInt(holder1.single_goods_num.getText()
											.toString());
						} catch (NumberFormatException e) {
							buy_goods_num_cart = info.getQuantity();
						}
						// Only counts above 1 are lowered; at 1 or below the click changes nothing
						// and the presenter is not called. E.g. 2 becomes 1, and the minus button
						// is then made unclickable with the shop_buy_num_reduce_s background.
						if (buy_goods_num_cart > 1) {
							buy_goods_num_cart--;
							holder1.single_goods_num
									.setText(buy_goods_num_cart + "");
							if (buy_goods_num_cart > 1) {
								holder1.buy_number_reduce_cart.setClickable(true);
								holder1.buy_number_reduce_cart
										.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
							}else {
								holder1.buy_number_reduce_cart.setClickable(false);
								holder1.buy_number_reduce_cart
										.setBackgroundResource(R.drawable.shop_buy_num_reduce_s);
							}
							holder1.choose_goods.setChecked(true);
							// Unlike the plus handler, the count is stored in the item before the
							// presenter is called.
							CartVo cartvo = (CartVo) getItem(position);
							cartvo.setQuantity(buy_goods_num_cart);
							presenter.getCartsOptimal(info.getRecId(), Integer
								.parseInt(holder1.single_goods_num.getText()
										.toString()),postion1,postion2);

						}
					}
				});
		return convertView;
	}

	/**
	 * Base for the button listeners that carries a store index and a row index to the subclass's
	 * onClick.
	 */
	abstract class MyOnClickListener implements View.OnClickListener {
		protected int postion1;
		protected int postion2;

		public MyOnClickListener(int pos1, int pos2) {
			this.postion1 = pos1;
			this.postion2 = pos2;
		}
	}

	/**
	 * Caches the row's child views, found once when the row is inflated.
	 */
	class Holder {

		public CheckBox choose_goods;
		public ImageView goods_img;
		public TextView goods_name;
		public TextView goods_price;
		public TextView goods_old_price;
		public EditText single_goods_num;
		public ImageView buy_number_reduce_cart;
		public ImageView buy_number_add_cart;
		public ImageView delete;
		public TextView cart_discount_text;
		public TextView store_name;
	}

}
