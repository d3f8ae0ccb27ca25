/*
 * Shows the shopping cart grouped by store, keeps each store's and item's selection both in the
 * WebOrderStoreVo/CartVo model and in the on-screen check boxes, and sums the checked items into
 * the price, discount and count labels. onCreate binds the views, checks connectivity (the
 * presenter is created only when online) and attaches listeners. onResume then asks the presenter
 * for the carts, or opens login when no user is logged in. The presenter answers through
 * renderCarts, renderCartsOptimal and renderCartSuessed. An edit toggle switches between checkout
 * mode, where ticking items changes the model and the totals, and delete mode, where item boxes
 * leave the model alone and deletion reads the boxes on screen.
 */
package com.obrevel.shopping.cart.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.cart.adapter.CartStoreListAdapter;
import com.obrevel.shopping.cart.bean.CartVo;
import com.obrevel.shopping.cart.bean.CartsOptimal;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.cart.presenter.CartPresenter;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.order.view.OderSureActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.NetworkUtils;
import com.obrevel.shopping.utils.SceneUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartActivity extends WzActivity implements View.OnClickListener,
		ICartView {
	// 无网络
	private LinearLayout data_layout;
	/**
	 * Panel shown in place of data_layout while offline; net_state inside it is the retry tap
	 * target.
	 */
	private RelativeLayout net_no_ok;
	private TextView net_state;

	// 购物车
	private RelativeLayout cart_balance_accounts, cart_ok_show_group,
			cart_edit_show_group;
	/**
	 * Outer list of stores; each row holds a choose_store box, and the adapter's getFview gives
	 * the view with that store's nested goods list.
	 */
	private ListView cart_store_list;
	private TextView cart_choise_price, cart_choise_down, cart_choise_num,
			cart_edit_switch;
	// 全选
	private CheckBox mine_cart_check_all, mine_cart_delete_check_all;
	/**
	 * False means checkout mode and true means delete mode; only the cart_edit_switch click flips
	 * it, and most check handlers branch on it.
	 */
	private boolean isEdit = false;

	private LinearLayout detail_goods_sure;

	/**
	 * Stays null while offline and is created by isNetworkAvailable once a connection is found.
	 */
	private CartPresenter presenter;

	/**
	 * Model from the last renderCarts; it starts empty, so totals, select-all and checkout see no
	 * stores until the first response.
	 */
	private List<WebOrderStoreVo> cartlist = new ArrayList<WebOrderStoreVo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart_main_activity);
		// Views must be bound first, because isNetworkAvailable and setListener both dereference
		// them; the cart itself is requested later by onResume.
		findViewById();
		isNetworkAvailable();
		setListener();

	}

	/**
	 * 判断并处理网络
	 */
	private void isNetworkAvailable() {
		// Online path: the data panel is shown and the presenter is built, but no request is sent
		// here; loadData in onResume does that.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			data_layout.setVisibility(View.VISIBLE);
			net_no_ok.setVisibility(View.GONE);
			presenter = new CartPresenter(this);
			initView();
		} else {
			data_layout.setVisibility(View.GONE);
			net_no_ok.setVisibility(View.VISIBLE);
			net_state.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
						Toast.makeText(getApplicationContext(),
								"你的网络还没有连接哦...", Toast.LENGTH_SHORT).show();
					}
					// Re-runs the whole check, so a restored connection creates the presenter and
					// the view on this tap, and loads the cart.
					isNetworkAvailable();
					if (presenter != null) {
						loadData();
					}
				}
			});
		}
	}

	// 商品展示和下面按钮
	@Override
	protected void findViewById() {
		data_layout = (LinearLayout) findViewById(R.id.data_layout);
		net_no_ok = (RelativeLayout) findViewById(R.id.net_no_ok);
		net_state = (TextView) findViewById(R.id.net_state);

		cart_balance_accounts = (RelativeLayout) findViewById(R.id.cart_balance_accounts);
		cart_ok_show_group = (RelativeLayout) findViewById(R.id.cart_ok_show_group);
		cart_edit_show_group = (RelativeLayout) findViewById(R.id.cart_edit_show_group);
		cart_store_list = (ListView) findViewById(R.id.cart_store_list);
		cart_choise_price = (TextView) findViewById(R.id.cart_choise_price);
		cart_choise_down = (TextView) findViewById(R.id.cart_choise_down);
		cart_choise_num = (TextView) findViewById(R.id.cart_choise_num);
		cart_edit_switch = (TextView) findViewById(R.id.cart_edit_switch);
		mine_cart_check_all = (CheckBox) findViewById(R.id.mine_cart_check_all);
		mine_cart_delete_check_all = (CheckBox) findViewById(R.id.mine_cart_delete_check_all);
		detail_goods_sure = (LinearLayout) findViewById(R.id.detail_goods_sure);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	/**
	 * With no logged-in user this opens the login screen instead, and since onResume calls it,
	 * coming back from login tries again.
	 */
	private void loadData() {
		if (BusiUtil.getLoginUser() != null) {
			// Offline there is no presenter yet; the retry tap loads the cart.
			if (presenter != null) {
				presenter.getCarts();
			}
		}else {
			Intent logininIntent = new Intent(this, LoginMainActivity.class);
			startActivity(logininIntent);			
		}
	}

	@Override
	protected void setListener() {
		cart_balance_accounts.setOnClickListener(this);
		mine_cart_check_all.setOnClickListener(this);
		mine_cart_delete_check_all.setOnClickListener(this);
		cart_edit_switch.setOnClickListener(this);
		detail_goods_sure.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}

	/**
	 * 全选商家结算 删除
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cart_balance_accounts:
			goCalculation();
			break;
		case R.id.cart_edit_switch:
			// Entering edit mode clears every on-screen box through checkAll(false); isEdit is
			// already true, so checkAll leaves the model untouched and the checkout selection
			// survives the round trip. reaction then syncs the store and select-all boxes for
			// whichever mode is now active.
			isEdit = !isEdit;
			if (isEdit) {
				// 切换到编辑状态
				cart_edit_show_group.setVisibility(View.VISIBLE);
				cart_ok_show_group.setVisibility(View.GONE);
				cart_edit_switch.setText("完成");
				checkAll(false);
			} else {
				// 完成编辑
				cart_ok_show_group.setVisibility(View.VISIBLE);
				cart_edit_show_group.setVisibility(View.GONE);
				cart_edit_switch.setText("编辑");
			}
			reaction();
			break;
		case R.id.mine_cart_check_all:
			// Each mode has its own select-all box; both go through checkAll, which branches on
			// isEdit.
			checkAll(mine_cart_check_all.isChecked());
			break;
		case R.id.mine_cart_delete_check_all:
			checkAll(mine_cart_delete_check_all.isChecked());
			break;
		case R.id.detail_goods_sure:
			showDeleteDialog("确定删除选中商品吗？");
			break;
		default:
			break;
		}
	}

	/**
	 * 删除确认对话框
	 * 
	 * @param msg
	 */
	private void showDeleteDialog(String msg) {
		final Dialog deleteDialog = new Dialog(mContext, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.exit_dialog);
		TextView deleteMessage = (TextView) deleteDialog
				.findViewById(R.id.message);
		deleteMessage.setText(msg);
		deleteDialog.findViewById(R.id.ok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						deleteDialog.cancel();
						// Rec ids are read from the check boxes, not from the model, because
						// ticking an item in edit mode does not write to CartVo. For example,
						// checked items with rec ids 12 and 30 give "12,30".
						String cartIds = "";
						int count = cart_store_list.getChildCount();
						// Only store rows currently attached to the list are visited; the first
						// visible position plus i converts the child index into the adapter
						// position getFview expects.
						for (int i = 0; i < count; i++) {
							CartStoreListAdapter ad = (CartStoreListAdapter) cart_store_list
									.getAdapter();
							View fView = ad.getFview(cart_store_list
									.getFirstVisiblePosition() + i);
							if (fView != null) {
								ListView listGoods = (ListView) fView
										.findViewById(R.id.mine_cart_store_goods_list);
								// Goods rows without an attached view are skipped by the null
								// check, so only goods whose views exist are read.
								for (int g = 0; g < listGoods.getCount(); g++) {
									View gView = listGoods.getChildAt(g);
									if (gView != null) {
										CheckBox choose_goods = (CheckBox) gView
												.findViewById(R.id.choose_goods);
										if (choose_goods.isChecked()) {
											CartVo cart = (CartVo) listGoods
													.getAdapter().getItem(g);
											if (cartIds.length() > 0) {
												cartIds = cartIds
														+ ","
														+ cart.getRecId();
											} else {
												cartIds = cartIds
														+ Integer
																.toString(cart
																		.getRecId());
											}
										}
									}
								}
							}
						}
						// Nothing was ticked, so no delete request is sent.
						if (cartIds.equals("")) {
							Toast.makeText(getApplicationContext(),
									"你还没有选择你要删除的商品", Toast.LENGTH_SHORT).show();
						} else {
							presenter.deleteCarts(cartIds);
						}
					}
				});
		deleteDialog.findViewById(R.id.cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						deleteDialog.cancel();
					}
				});
		deleteDialog.show();

		// The width is set after show() to 75% of the display width; for example, a 1080 px screen
		// gives an 810 px dialog.
		WindowManager.LayoutParams params = deleteDialog.getWindow()
				.getAttributes();
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.75);
		deleteDialog.getWindow().setAttributes(params);

	}

	@Override
	public void renderCartSuessed(String mes) {
		Toast.makeText(getApplicationContext(), mes, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获得购物车数据
	 */
	@Override
	public void renderCarts(List<WebOrderStoreVo> cartlist) {
		// A null list keeps the previous model and adapter. Otherwise a new adapter replaces the
		// old one, and calculation refreshes the totals from the new model.
		if (cartlist != null) {
			this.cartlist = cartlist;
			// 显示店铺名称
			CartStoreListAdapter adapter = new CartStoreListAdapter(this,
					cartlist, presenter);
			cart_store_list.setAdapter(adapter);
			SceneUtil.setListViewHeight(cart_store_list);
			calculation();
		}
	}

	/**
	 * Builds four comma lists from the checked items in cart order and joins them with '|'. For
	 * example, goods 5 and 9 with specs 11 and 0, quantities 2 and 1, and a promo (id 3, type 1)
	 * only on the first give "5,9|11,0|2,1|3_1,0_0". It reads the model, so it always uses the
	 * checkout selection, and an item without a default promo is sent as "0_0".
	 */
	public void goCalculation() {
		String goodsIds = "";
		String specIds = "";
		String totals = "";
		String promoIds = "";
		for (WebOrderStoreVo store : cartlist) {
			if (store.getCartList() != null && store.getCartList().size() > 0) {
				for (CartVo cart : store.getCartList()) {
					if (cart.isChecked()) {
						goodsIds = goodsIds
								+ (goodsIds.length() > 0 ? ("," + cart
										.getGoodsId())
										: ("" + cart.getGoodsId()));
						specIds = specIds
								+ (specIds.length() > 0 ? ("," + cart
										.getSpecId())
										: ("" + cart.getSpecId()));
						totals = totals
								+ (totals.length() > 0 ? ("," + cart
										.getQuantity())
										: ("" + cart.getQuantity()));
						String promoId = cart.getDefPromo() != null ? (""
								+ cart.getDefPromo().getId() + "_" + cart
								.getDefPromo().getType()) : "0_0";
						promoIds = promoIds
								+ (promoIds.length() > 0 ? ("," + promoId)
										: promoId);
					}
				}
			}
		}
		if (goodsIds.equals("")) {
			Toast.makeText(getApplicationContext(), "请选择至少一件商品",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent balanceaccountsintent = new Intent(this,
					OderSureActivity.class);
			balanceaccountsintent.putExtra("data", goodsIds + "|" + specIds
					+ "|" + totals + "|" + promoIds);
			startActivity(balanceaccountsintent);
		}
	}

	/**
	 * 全选
	 * 
	 * @param ischecked
	 */
	public void checkAll(boolean ischecked) {
		// In checkout mode the model is written first so the totals and reaction agree with the
		// boxes; in edit mode only the boxes below change.
		if (!isEdit) {
			for (WebOrderStoreVo store : cartlist) {
				store.setChecked(ischecked);
				if (store.getCartList() != null
						&& store.getCartList().size() > 0) {
					for (CartVo cart : store.getCartList()) {
						if (cart != null) {
							cart.setChecked(ischecked);
						}
					}
				}
			}
		}
		// 店铺
		int count = cart_store_list.getChildCount();
		// Store boxes are set for the attached rows, and goods boxes for each goods row that has a
		// view.
		for (int i = 0; i < count; i++) {
			// 店铺
			CheckBox choose_store = (CheckBox) cart_store_list.getChildAt(i)
					.findViewById(R.id.choose_store);
			choose_store.setChecked(ischecked);
			// 商品
			CartStoreListAdapter ad = (CartStoreListAdapter) cart_store_list
					.getAdapter();
			View fView = ad.getFview(cart_store_list.getFirstVisiblePosition()
					+ i);
			if (fView != null) {
				ListView listGoods = (ListView) fView
						.findViewById(R.id.mine_cart_store_goods_list);
				for (int g = 0; g < listGoods.getCount(); g++) {
					View gView = listGoods.getChildAt(g);
					if (gView != null) {
						CheckBox choose_goods = (CheckBox) gView
								.findViewById(R.id.choose_goods);
						choose_goods.setChecked(ischecked);
					}
				}
			}
		}
		// Totals follow only the checkout selection, so edit-mode ticks never change them.
		if (!isEdit) {
			calculation();
		}
	}

	/**
	 * 单个店铺
	 * 
	 * @param sView
	 * @param fView
	 * @param store
	 */
	public void checkStore(View sView, View fView, WebOrderStoreVo store) {
		// Reads the store box after the user has toggled it. The store flag is written in both
		// modes, but the item flags only in checkout mode. Only the attached goods rows get their
		// boxes updated.
		CheckBox choose_store = (CheckBox) sView
				.findViewById(R.id.choose_store);
		boolean ischecked = choose_store.isChecked();
		store.setChecked(ischecked);
		if (!isEdit) {
			for (CartVo cart : store.getCartList()) {
				if (cart != null) {
					cart.setChecked(ischecked);
				}
			}
		}
		ListView listGoods = (ListView) fView
				.findViewById(R.id.mine_cart_store_goods_list);
		for (int g = 0; g < listGoods.getChildCount(); g++) {
			View gView = listGoods.getChildAt(g);
			if (gView != null) {
				CheckBox choose_goods = (CheckBox) gView
						.findViewById(R.id.choose_goods);
				choose_goods.setChecked(ischecked);
			}
		}
		if (!isEdit) {
			reaction();
			calculation();
		}
	}

	/**
	 * In edit mode nothing else changes; the box's own state is the only record, and the delete
	 * dialog reads it later.
	 */
	public void checkCart(View cView, CartVo cart) {
		CheckBox choose_store = (CheckBox) cView
				.findViewById(R.id.choose_goods);
		boolean ischecked = choose_store.isChecked();
		if (!isEdit) {
			cart.setChecked(ischecked);
			reaction();
			calculation();
		}
	}

	/**
	 * 对应的店铺和全选联动
	 */
	public void reaction() {
		// The edit branch works only from on-screen boxes. A store is ticked when all of its
		// attached goods boxes are ticked, and a store whose goods view is unavailable is
		// unticked. The delete select-all box is ticked only if every attached store box is
		// ticked. For example, goods A ticked and B unticked leave the store and the select-all
		// box unticked.
		if (isEdit) {
			// 编辑状态
			// 店铺全选框联动
			boolean ischecked = true;
			int count = cart_store_list.getChildCount();
			for (int i = 0; i < count; i++) {
				// Reset for each store, so one unticked store does not carry over to the next.
				ischecked = true;
				CheckBox choose_store = (CheckBox) cart_store_list.getChildAt(i)
						.findViewById(R.id.choose_store);
				// 商品
				CartStoreListAdapter ad = (CartStoreListAdapter) cart_store_list
						.getAdapter();
				View fView = ad.getFview(cart_store_list
						.getFirstVisiblePosition() + i);
				if (fView != null) {
					ListView listGoods = (ListView) fView
							.findViewById(R.id.mine_cart_store_goods_list);
					for (int g = 0; g < listGoods.getChildCount(); g++) {
						View gView = listGoods.getChildAt(g);
						if (gView != null) {
							CheckBox choose_goods = (CheckBox) gView
									.findViewById(R.id.choose_goods);
							if (!choose_goods.isChecked()) {
								ischecked = false;
							}
						}
					}
					choose_store.setChecked(ischecked);
				} else {
					// 店铺下产品未展开
					choose_store.setChecked(false);
				}
			}
			// 全选框联动
			ischecked = true;
			for (int i = 0; i < count; i++) {
				View sView = cart_store_list.getChildAt(i);
				if (sView != null) {
					CheckBox choose_store = (CheckBox) sView
							.findViewById(R.id.choose_store);
					if (!choose_store.isChecked()) {
						ischecked = false;
					}
				} else {
					ischecked = false;
				}
			}
			mine_cart_delete_check_all.setChecked(ischecked);

		} else {
			// 商品
			boolean ischecked = false;
			int count = cart_store_list.getChildCount();
			for (int i = 0; i < count; i++) {
				CheckBox choose_store = (CheckBox) cart_store_list.getChildAt(i)
						.findViewById(R.id.choose_store);
				choose_store.setChecked(ischecked);
				// 商品
				CartStoreListAdapter ad = (CartStoreListAdapter) cart_store_list
						.getAdapter();
				View fView = ad.getFview(cart_store_list
						.getFirstVisiblePosition() + i);
				if (fView != null) {
					ListView listGoods = (ListView) fView
							.findViewById(R.id.mine_cart_store_goods_list);
					for (int g = 0; g < listGoods.getCount(); g++) {
						View gView = listGoods.getChildAt(g);
						if (gView != null) {
							CartVo cart = (CartVo) listGoods.getItemAtPosition(g);
							CheckBox choose_goods = (CheckBox) gView
									.findViewById(R.id.choose_goods);
							choose_goods.setChecked(cart.isChecked());
						}
					}
				}
			}
			// 检查店铺全选框
			for (WebOrderStoreVo store : cartlist) {
				if (store.getCartList() != null
						&& store.getCartList().size() > 0) {
					ischecked = true;
					for (CartVo cart : store.getCartList()) {
						if (cart != null) {
							if (!cart.isChecked()) {
								ischecked = false;
								break; // 跳出店铺检查循环
							}
						} else {
							ischecked = false;
							break; // 跳出店铺检查循环
						}
					}
					store.setChecked(ischecked);
				} else {
					store.setChecked(false);
				}
			}
			// Copies the recomputed store flags onto the attached store boxes, using the first
			// visible position to find the matching adapter item.
			for (int i = 0; i < count; i++) {
				View sView = cart_store_list.getChildAt(i);
				if (sView != null) {
					CheckBox choose_store = (CheckBox) sView
							.findViewById(R.id.choose_store);
					WebOrderStoreVo store = (WebOrderStoreVo) cart_store_list
							.getAdapter().getItem(cart_store_list.getFirstVisiblePosition() + i);
					choose_store.setChecked(store.isChecked());
				}
			}
			// 全选框联动
			ischecked = true;
			// The checkout select-all box is ticked only if every store in the model is checked.
			for (WebOrderStoreVo store : cartlist) {
				if (store != null) {
					if (!store.isChecked()) {
						ischecked = false;
						break;
					}
				} else {
					ischecked = false;
					break; // 跳出店铺检查循环
				}
			}
			mine_cart_check_all.setChecked(ischecked);
		}
	}

	@Override
	public void renderCartsOptimal(CartsOptimal cartsOptimal,int position1,int position2) {
		// position1 indexes the store and position2 the item within it, both in the model; the
		// item is marked checked either way. Without an optimal result the line falls back to no
		// promo, a reduction of 0 and a total of price times quantity; for example, 10.5 × 2 gives
		// 21.0, which also becomes the real amount.
		CartVo cart = cartlist.get(position1).getCartList()
				.get(position2);
		cart.setChecked(true);
		if (cartsOptimal != null) {			
			cart.setDefPromo(cartsOptimal.getDefPromo());
			cart.setCurTotal(cartsOptimal.getCurTotal());
			cart.setDefReal(cartsOptimal.getCurReal());
			cart.setDefReduce(cartsOptimal.getReduce());
		}else{
			cart.setDefReduce(BigDecimal.valueOf(0L));
			cart.setDefPromo(null);
			cart.setCurTotal(BigDecimal.valueOf(cart.getPrice().doubleValue()
					* cart.getQuantity()));
			cart.setDefReal(cart.getCurTotal());
		}
		// Model positions are turned into child indices by subtracting each list's first visible
		// position, so the store row and the item row must both be attached when this runs.
		ListView listCarts = (ListView) cart_store_list.getChildAt(
				position1-cart_store_list.getFirstVisiblePosition()).findViewById(R.id.mine_cart_store_goods_list);
		TextView discountView = (TextView) listCarts.getChildAt(position2-listCarts.getFirstVisiblePosition()).findViewById(R.id.cart_discount_text);
		// The discount label is only rewritten when a reduction is present, and shown only while
		// the reduction is above 0.
		if (cartsOptimal != null && cartsOptimal.getReduce() != null) {
			discountView.setText("减：" + cartsOptimal.getReduce());
		}
		discountView.setVisibility(cart.getDefReduce() != null && cart.getDefReduce().doubleValue() > 0 ? View.VISIBLE : View.GONE);
		// Recomputed last so that the totals pick up the new defReal and defReduce values.
		calculation();
	}

	/**
	 * 计算
	 */
	public void calculation() {
		// Sums the quantity, real amount and reduction of checked, non-null items, and counts a
		// null amount as 0. For example, an item with quantity 2, real 21.00 and reduction 1.00
		// plus one with quantity 1 and real 8.5 show ¥29.50, ¥1.00 and "结算(3)". The format always
		// has at least one integer digit and two decimals, while an empty cart shows "¥0" with
		// none.
		if (cartlist != null && cartlist.size() > 0) {
			double sum = 0.00; // 总额
			double discount = 0.00; // 减免总额
			int num = 0; // 数量
			for (WebOrderStoreVo store : cartlist) {
				if (store.getCartList() != null
						&& store.getCartList().size() > 0) {
					for (CartVo cart : store.getCartList()) {
						if (cart != null && cart.isChecked()) {
							num = num + cart.getQuantity();
							sum = sum
									+ (cart.getDefReal() == null ? 0.00
											: cart.getDefReal().doubleValue());
							discount = discount
									+ (cart.getDefReduce() == null ? 0.00
											: cart.getDefReduce().doubleValue());
						}
					}
				}
			}
			cart_choise_price.setText("¥"
					+ new DecimalFormat("###########0.00").format(sum));
			cart_choise_down.setText("¥"
					+ new DecimalFormat("###########0.00").format(discount));
			cart_choise_num.setText("结算(" + num + ")");
		} else {
			cart_choise_price.setText("¥0");
			cart_choise_down.setText("¥0");
			cart_choise_num.setText("结算(0)");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and calls exitgotoindex instead of the default handling; every
		// other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 按下的如果是BACK
			exitgotoindex();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
