/*
 * Confirms a purchase before payment: it parses a pipe-separated goods spec from the launch
 * intent, asks OrderSurePresenter for the confirmation data, and shows the consignee plus one list
 * row per store. Store rows open bottom dialogs for a shipping method, coupon or red envelope, and
 * each choice is written onto that store's WebOrderStoreVo. Freight is requested through
 * presenter.calLogistics and arrives in randerLogistics, after which calStoreFee, calFooter and
 * calAllPrice refresh the row, footer and grand totals. The shared state is odersuerlist, set only
 * when the first address is complete; the dialogs, totals and submit all read it. Submitting sends
 * comma-joined storeId_id lists to applyOderSure, and randerOrder forwards the created order to
 * PaySwitchActivity and closes this screen.
 */
package com.obrevel.shopping.order.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.MineOderGoodsStoreListAdapter;
import com.obrevel.shopping.mine.bean.GoodsOderSureList;
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.obrevel.shopping.mine.bean.WebCarriageRateVo;
import com.obrevel.shopping.mine.bean.WebStoreGoodsVo;
import com.obrevel.shopping.mine.view.MineAddressActivity;
import com.obrevel.shopping.order.adapter.DialogRedPAdapter;
import com.obrevel.shopping.order.adapter.DialogRiadoGoupAdapter;
import com.obrevel.shopping.order.adapter.DialogYHQAdapter;
import com.obrevel.shopping.order.presenter.OrderSurePresenter;
import com.obrevel.shopping.pay.view.PaySwitchActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.SceneUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Serves as the presenter's IOderSuerView, the click listener for the submit bar and address row,
 * and the OrderAdapterCallback handed to MineOderGoodsStoreListAdapter.
 */
public class OderSureActivity extends WzActivity implements IOderSuerView,
		View.OnClickListener, MineOderGoodsStoreListAdapter.OrderAdapterCallback,
		AdapterView.OnItemClickListener {

	/**
	 * Holds one row per entry of odersuerlist.getOrderStores(), and row positions are used as
	 * indexes into that list throughout.
	 */
	private ListView orderList;
	private TextView shou_huo_user;
	private TextView user_phone_number;
	private TextView user_address;
	private RelativeLayout cart_balance_accounts;
	private TextView order_all_price;
	private LinearLayout order_address_manage;
	private TextView allfare_price;
	private TextView allgoods_price;

	/**
	 * Address id sent with the order. It is taken from the first address on load, replaced by
	 * BusiUtil.defaultAddress on each resume, and stays 0 until one of them runs.
	 */
	private int addressId;

	/**
	 * Raw launch extra in the form "goodsId|specIds|totals" with an optional fourth "|promoIds".
	 */
	private String data;
	/**
	 * The parsed parts go unchanged to both the load request and the submit request; promoIds
	 * stays null when the extra has only three fields.
	 */
	private String goodsId = null;
	private String specIds = null;
	private String totals = null;
	private String promoIds = null;

	/**
	 * Null until randerViewOderSuerList accepts a response with a complete first address. The
	 * dialogs change the store objects inside it in place, and the totals and submit read those
	 * changes back.
	 */
	private GoodsOderSureList odersuerlist;

	private OrderSurePresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_shopping_cart_oder_sure);
		presenter = new OrderSurePresenter(this);
		Intent intent = getIntent();
		// Requires the launching intent to carry extras holding a "data" string.
		data = intent.getExtras().getString("data");
		if (data != null && !data.equals("")) {
			// split takes a regex, so the pipe is escaped. For example, "101|5|2|9" gives goodsId
			// "101", specIds "5", totals "2" and promoIds "9"; value[2] needs at least three
			// fields.
			String[] value = data.split("\\|");
			goodsId = value[0];
			specIds = value[1];
			totals = value[2];
			if (value.length > 3) {
				promoIds = value[3];
			}
			// A missing or empty extra skips the load, so the list stays empty and odersuerlist
			// stays null.
			presenter.getGoodsDetailOderSure(goodsId, specIds, totals, promoIds);
		}

		// Views and listeners are bound after the load request is issued, and the response
		// handlers write into these views.
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A default address held in BusiUtil overrides the header and the order's address on
		// every resume. This shows getAddress while the initial load shows getRegionName.
		if (BusiUtil.defaultAddress != null) {
			addressId = BusiUtil.defaultAddress.getAddrId();
			shou_huo_user.setText("收货人:"
					+ BusiUtil.defaultAddress.getConsignee()); // 收货人
			user_phone_number.setText(BusiUtil.defaultAddress.getPhoneMob()); // 收货人联系电话
			user_address.setText("收货地址:" + BusiUtil.defaultAddress.getAddress()); // 收货人联系地址
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.order_address_manage:
			// When this screen resumes, onResume reapplies BusiUtil.defaultAddress if it is set.
			Intent addressIntent = new Intent(this, ManageAddressActivity.class);
			startActivity(addressIntent);
			break;
		case R.id.cart_balance_accounts:
			String logisticsIds = "";
			String couponIds = "";
			String redenveIds = "";

			// Each list is built as comma-separated "storeId_id" pairs in store order. For
			// example, stores 12 and 15 with logistics 3 and 7 give "12_3,15_7". Stores with
			// nothing chosen are skipped, and a list stays empty when no store has a choice. This
			// needs odersuerlist, which is set only after a valid address has been loaded; until
			// then the tap submits nothing.
			if (odersuerlist == null)
				break;
			List<WebOrderStoreVo> oStores = odersuerlist.getOrderStores();
			for (WebOrderStoreVo oStore : oStores) {
				// Stores with no default logistics are left out of logisticsIds, so the server
				// receives only the stores that have one.
				if (oStore.getDefLogistics() != null) {
					if (logisticsIds.length() <= 0) {
						logisticsIds = new StringBuilder().append(
								oStore.getStoreId()).append("_")
								.append(oStore.getDefLogistics().getId())
								.toString();
					} else {
						logisticsIds = new StringBuilder(logisticsIds)
								.append(",").append(oStore.getStoreId())
								.append("_")
								.append(oStore.getDefLogistics().getId())
								.toString();
					}
				}
				// Coupons and red envelopes are sent by getRid(), while validStore compares them
				// by getId().
				if (oStore.getSelectedCoupon() != null) {
					if (couponIds.length() <= 0) {
						couponIds = new StringBuilder().append(
								oStore.getStoreId()).append("_")
								.append(oStore.getSelectedCoupon().getRid())
								.toString();
					} else {
						couponIds = new StringBuilder(couponIds)
								.append(",")
								.append(oStore.getStoreId())
								.append("_")
								.append(oStore.getSelectedCoupon().getRid())
								.toString();
					}
				}
				if (oStore.getSelectedRed() != null) {
					if (redenveIds.length() <= 0) {
						redenveIds = new StringBuilder().append(
								oStore.getStoreId()).append("_")
								.append(oStore.getSelectedRed().getRid())
								.toString();
					} else {
						redenveIds = new StringBuilder(redenveIds)
								.append(",").append(oStore.getStoreId())
								.append("_")
								.append(oStore.getSelectedRed().getRid())
								.toString();
					}
				}
			}

			// addressId is sent as text. The last two arguments are always null from this screen,
			// and randerOrder is the view callback that opens payment.
			presenter.applyOderSure(goodsId, specIds, totals,
					Integer.toString(addressId), logisticsIds, promoIds,
					couponIds, redenveIds, null, null);

			break;
		default:
			break;
		}
	}

	@Override
	protected void findViewById() {
		orderList = (ListView) findViewById(R.id.orderList);
		shou_huo_user = (TextView) findViewById(R.id.shou_huo_user);
		user_phone_number = (TextView) findViewById(R.id.user_phone_number);
		user_address = (TextView) findViewById(R.id.user_address);

		cart_balance_accounts = (RelativeLayout) findViewById(R.id.cart_balance_accounts);
		order_all_price = (TextView) findViewById(R.id.order_all_price);

		order_address_manage = (LinearLayout) findViewById(R.id.order_address_manage);

		allfare_price = (TextView) findViewById(R.id.allfare_price);
		allgoods_price = (TextView) findViewById(R.id.allgoods_price);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {
		// Only the submit bar and the address row are wired here; store rows reach this activity
		// through the adapter callback instead.
		cart_balance_accounts.setOnClickListener(this);
		order_address_manage.setOnClickListener(this);
	}

	@Override
	public void randerViewOderSuerOderList(List<WebStoreGoodsVo> odersuerlist) {

		System.out.println("------------------");
	}

	/**
	 * Accepts the response only when its first address passes validConsigneeInfo, and only then
	 * stores odersuerlist, fills the header and binds the store list. Any other response,
	 * including null or an empty address list, shows the address dialog, and both of its buttons
	 * finish this screen.
	 */
	@Override
	public void randerViewOderSuerList(GoodsOderSureList odersuerlist) {
		// 没有收货地址，弹出dialog提示完善收货地址；收货地址信息不完整，弹出dialog提示完善收货地址，
		if (odersuerlist != null
				&& odersuerlist.getAddresses() != null
				&& odersuerlist.getAddresses().size() > 0
				&& validConsigneeInfo(odersuerlist.getAddresses().get(0))) {
			this.odersuerlist = odersuerlist;
			// The first address in the response becomes the order address; any others are ignored
			// here.
			this.addressId = odersuerlist.getAddresses().get(0).getAddrId();

			shou_huo_user.setText("收货人:"
					+ odersuerlist.getAddresses().get(0).getConsignee()); // 收货人
			user_phone_number.setText(odersuerlist.getAddresses().get(0)
					.getPhoneMob()); // 收货人联系电话
			user_address.setText("收货地址:"
					+ odersuerlist.getAddresses().get(0).getRegionName()); // 收货人联系地址

			// The adapter receives this activity as its callback, which is how the per-row buttons
			// reach orderAdapterOnclick.
			MineOderGoodsStoreListAdapter storeadapter = new MineOderGoodsStoreListAdapter(
					getApplicationContext(), odersuerlist.getOrderStores(),
					this);
			orderList.setAdapter(storeadapter);
			SceneUtil.setListViewHeight(orderList);
			orderList.setOnItemClickListener(this);

			// Computes the totals once from the server defaults, before any dialog choice.
			calAllPrice();
		} else {
			showAddressDialog("您的收货地址或者默认地址不完整，快去完善您的收货地址吧！");
		}
	}

	/**
	 * An address is complete when the consignee, region id and street address are all non-empty
	 * and at least one of the fixed or mobile phone numbers is. For example, an empty phoneTel
	 * with a mobile number passes, while both empty fails.
	 */
	public boolean validConsigneeInfo(WebAddressVo address) {
		return !(TextUtils.isEmpty(address.getConsignee())
				|| TextUtils.isEmpty(address.getRegionId())
				|| TextUtils.isEmpty(address.getAddress()) || (TextUtils
					.isEmpty(address.getPhoneTel()) && TextUtils.isEmpty(address
						.getPhoneMob())));

	}

	@Override
	public void randerOrder(String orderSn, String orderAmount,
			String balanceAmount) {
		// Passes the created order to payment as "orderSn|orderAmount|balanceAmount" in the "data"
		// extra. It then finishes, so Back does not return to this confirmation.
		Intent accountsIntent = new Intent(this, PaySwitchActivity.class);
		accountsIntent.putExtra("data", new StringBuilder().append(orderSn)
				.append("|").append(orderAmount).append("|")
				.append(balanceAmount).toString());
		startActivity(accountsIntent);
		finish();
	}

	@Override
	public void orderAdapterOnclick(View view, int position) {
		// Each row control opens its picker. The picker's OK then calls rendStore with type 0 for
		// logistics, 1 for a coupon or 2 for a red envelope.
		switch (view.getId()) {
		case R.id.store_list_postmail:
			showEmilDialog("配送方式", position);
			view.findViewById(R.id.store_list_postmail_howmunch);
			break;
		case R.id.store_list_youhuiquan:
			showYHQlDialog("优惠券选择", position);
			view.findViewById(R.id.store_list_youhuiquan_howmunch);
			break;
		case R.id.store_list_redpackage:
			showRedPlDialog("可选红包金额", position);
			view.findViewById(R.id.store_redpackage_howmunch);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	/**
	 * Logistics picker, built fresh on each tap. When the store has no carriage rates it returns
	 * before show(), so nothing appears.
	 */
	private void showEmilDialog(String msg, int position) {
		final Dialog deleteDialog = new Dialog(this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.emil_choose_dialog);
		TextView titleView = (TextView) deleteDialog.findViewById(R.id.title_name);
		titleView.setText(msg);

		ListView oder_dialog_group = (ListView) deleteDialog.findViewById(R.id.oder_dialog_list);
		
		WebOrderStoreVo oStore = odersuerlist.getOrderStores().get(position);
		if (oStore == null || oStore.getCarriageRateList() == null || oStore.getCarriageRateList().size() <= 0)
			return;
		
		// The adapter holds the pending pick until OK copies it onto the store or Cancel clears
		// it.
		final DialogRiadoGoupAdapter adapter = new DialogRiadoGoupAdapter(
				getApplicationContext(), oStore, oStore.getCarriageRateList());
		oder_dialog_group.setAdapter(adapter);
		oder_dialog_group
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View view, int pos,
							long arg3) {
						// Walks only the child views: child i is list position i +
						// getFirstVisiblePosition. The tapped item is checked and every other
						// visible item unchecked, which gives single choice.
						for (int i = 0; i < oder_dialog_group
								.getChildCount(); i++) {
							CheckBox checkbox = (CheckBox) oder_dialog_group
									.getChildAt(i).findViewById(
											R.id.check_dialog_item);
							if (i == (pos - oder_dialog_group.getFirstVisiblePosition())) {
								// For a carriage rate, validStore returns true for any non-null
								// item, because it only looks for duplicate coupons and red
								// envelopes.
								if (validStore(position, adapter.getItem(pos))) {
									checkbox.setChecked(true);
									adapter.setSelectWebCarriageRateVo((WebCarriageRateVo) adapter
											.getItem(pos));
								}
							} else {
								checkbox.setChecked(false);
							}
						}
					}
				});

		deleteDialog.findViewById(R.id.cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.cancel();
						// Cancel drops the pending pick, so the store keeps its previous
						// logistics.
						adapter.setSelectWebCarriageRateVo(null);
					}
				});
		deleteDialog.findViewById(R.id.ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.cancel();
						if (adapter.getSelectWebCarriageRateVo() != null) {
							// Only OK writes the pick onto the shared store object that the totals
							// and submit read.
							oStore.setDefLogistics(adapter
									.getSelectWebCarriageRateVo());
							adapter.setSelectWebCarriageRateVo(null);
						}
						// Runs even with no new pick, which re-requests freight for the store's
						// current logistics.
						rendStore(position, 0);
					}
				});
		deleteDialog.show();

		WindowManager.LayoutParams params = deleteDialog.getWindow()
				.getAttributes();
		// Stretches the dialog to the display width and pins it to the bottom; this is applied
		// after show().
		params.width = getWindowManager().getDefaultDisplay().getWidth();
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		deleteDialog.getWindow().setAttributes(params);
	}

	/**
	 * Shown when the address is missing or incomplete. OK opens MineAddressActivity and Cancel
	 * only closes the dialog, but both finish this activity.
	 */
	private void showAddressDialog(String msg) {
		final Dialog deleteDialog = new Dialog(this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.address_add_dialog);
		TextView titleView = (TextView) deleteDialog.findViewById(R.id.title_name);
		titleView.setText(msg);
		deleteDialog.findViewById(R.id.ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent addressIntent = new Intent(
								getApplicationContext(),
								MineAddressActivity.class);
						startActivity(addressIntent);
						deleteDialog.cancel();
						finish();
					}
				});
		deleteDialog.findViewById(R.id.cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.cancel();
						finish();
					}
				});
		deleteDialog.show();

		WindowManager.LayoutParams params = deleteDialog.getWindow()
				.getAttributes();
		// Sets the width to three quarters of the display width; for example, 1080 px gives 810.
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.75);
		deleteDialog.getWindow().setAttributes(params);
	}

	/**
	 * Coupon picker with the same structure as the logistics picker. The differences are that a
	 * coupon already in use shows a toast and that Cancel leaves the adapter's pending pick in
	 * place.
	 */
	private void showYHQlDialog(String msg, int position) {
		final Dialog deleteDialog = new Dialog(this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.emil_choose_dialog);
		TextView titleView = (TextView) deleteDialog.findViewById(R.id.title_name);
		titleView.setText(msg);

		ListView oder_dialog_group = (ListView) deleteDialog.findViewById(R.id.oder_dialog_list);

		WebOrderStoreVo oStore = odersuerlist.getOrderStores().get(position);
		if (oStore == null || oStore.getCoupons() == null || oStore.getCoupons().size() <= 0)
			return;
		
		final DialogYHQAdapter adapter = new DialogYHQAdapter(
				getApplicationContext(), oStore, oStore.getCoupons());
		oder_dialog_group.setAdapter(adapter);
		oder_dialog_group
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View view, int pos,
							long arg3) {
						for (int i = 0; i < oder_dialog_group
								.getChildCount(); i++) {
							CheckBox checkbox = (CheckBox) oder_dialog_group
									.getChildAt(i).findViewById(
											R.id.check_dialog_item);
							if (i == (pos - oder_dialog_group.getFirstVisiblePosition())) {
								// validStore rejects a coupon whose id is already the selected
								// coupon of any store, including this one, so tapping the current
								// coupon again also shows the toast.
								if (validStore(position, adapter.getItem(pos))) {
									checkbox.setChecked(true);
									adapter.setSelectCoupons4ConfirmVo((MallCoupons4ConfirmVo) adapter
											.getItem(pos));
								} else {
									Toast.makeText(
											getApplicationContext(),
											"该优惠券已被使用，同一订单中同一优惠券只能使用一次",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								checkbox.setChecked(false);
							}
						}
					}
				});

		deleteDialog.findViewById(R.id.cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.cancel();
					}
				});
		deleteDialog.findViewById(R.id.ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.cancel();
						if (adapter.getSelectCoupons4ConfirmVo() != null) {
							oStore.setSelectedCoupon(adapter
									.getSelectCoupons4ConfirmVo());
							adapter.setSelectCoupons4ConfirmVo(null);
						}
						// Type 1 only redraws the discount text and totals; no server call is
						// made.
						rendStore(position, 1);
					}
				});
		deleteDialog.show();

		WindowManager.LayoutParams params = deleteDialog.getWindow()
				.getAttributes();
		params.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		deleteDialog.getWindow().setAttributes(params);
	}

	/**
	 * Red-envelope picker, built like the coupon picker, except that the validity check and cast
	 * run inside a try block.
	 */
	private void showRedPlDialog(String msg, int position) {
		final Dialog deleteDialog = new Dialog(this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.emil_choose_dialog);
		TextView titleView = (TextView) deleteDialog.findViewById(R.id.title_name);
		titleView.setText(msg);

		ListView oder_dialog_group = (ListView) deleteDialog.findViewById(R.id.oder_dialog_list);
		
		WebOrderStoreVo oStore = odersuerlist.getOrderStores().get(position);
		if (oStore == null || oStore.getRedenves() == null || oStore.getRedenves().size() <= 0)
			return;
		
		final DialogRedPAdapter adapter = new DialogRedPAdapter(
				getApplicationContext(), oStore, oStore.getRedenves());
		oder_dialog_group.setAdapter(adapter);
		oder_dialog_group
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View view, int pos,
							long arg3) {
						for (int i = 0; i < oder_dialog_group
								.getChildCount(); i++) {
							CheckBox checkbox = (CheckBox) oder_dialog_group
									.getChildAt(i).findViewById(
											R.id.check_dialog_item);
							if (i == (pos - oder_dialog_group.getFirstVisiblePosition())) {
								// Any exception is printed and the tap is ignored, while the
								// children walked earlier in this pass stay unchecked.
								try {
									if (validStore(position,
											adapter.getItem(pos))) {
										checkbox.setChecked(true);
										adapter.setSelectRedenvelope4ConfirmVo((MallRedenvelope4ConfirmVo) adapter
												.getItem(pos));
									} else {
										Toast.makeText(
												getApplicationContext(),
												"该红包已被使用，同一订单中同一红包只能使用一次",
												Toast.LENGTH_SHORT).show();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								checkbox.setChecked(false);
							}
						}
					}
				});

		deleteDialog.findViewById(R.id.cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.cancel();
					}
				});
		deleteDialog.findViewById(R.id.ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.cancel();
						if (adapter.getSelectRedenvelope4ConfirmVo() != null) {
							oStore.setSelectedRed(adapter
									.getSelectRedenvelope4ConfirmVo());
							adapter.setSelectRedenvelope4ConfirmVo(null);
						}
						// Type 2 redraws the red-envelope discount and recomputes the totals
						// locally.
						rendStore(position, 2);
					}
				});
		deleteDialog.show();

		WindowManager.LayoutParams params = deleteDialog.getWindow()
				.getAttributes();
		params.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		deleteDialog.getWindow().setAttributes(params);
	}

	/**
	 * Receives the freight for the store at position, the same position rendStore passed to
	 * calLogistics. The row text becomes sendDesc, then ":¥" and the raw double; for example,
	 * sendDesc "X" with a fee of 12 shows "X:¥12.0".
	 */
	@Override
	public void randerLogistics(double logisticsFee, int position) {
		View sView = orderList
				.getChildAt(position - orderList.getFirstVisiblePosition());
		if (sView != null) {
			WebOrderStoreVo oStore = odersuerlist.getOrderStores().get(position);
			TextView tv = (TextView) sView
					.findViewById(R.id.store_list_postmail_howmunch);
			tv.setText(new StringBuilder().append(
					oStore.getDefLogistics().getSendDesc()).append(":¥").append(logisticsFee).toString());

			// The fee is stored as a BigDecimal so that calStoreFee and calFooter include it. This
			// happens only when the row is a laid-out child.
			oStore.setDefLogisticsFee(BigDecimal
					.valueOf(logisticsFee));
			calStoreFee(position);
		}
	}

	/**
	 * Refreshes one store row after a dialog OK. Type 0 shows the logistics description and asks
	 * the presenter for freight, so the row total changes when randerLogistics delivers the fee.
	 * Types 1 and 2 show the discount and recompute the totals at once. Rows that are not laid-out
	 * children are skipped entirely.
	 */
	public void rendStore(int position, int type) {
		View sView = orderList
				.getChildAt(position - orderList.getFirstVisiblePosition());
		if (sView != null) {
			WebOrderStoreVo oStore = odersuerlist.getOrderStores().get(position);
			if (type == 0) {
				TextView tv = (TextView) sView
						.findViewById(R.id.store_list_postmail_howmunch);
				if (oStore.getDefLogistics() != null)
					tv.setText(oStore.getDefLogistics().getSendDesc());
				// Joins the quantities in goods order; for example, lines with quantities 2 and 1
				// give "2,1", and a missing goods list gives "".
				String quantities = "";
				for (int i = 0; oStore.getGoodsList() != null && i < oStore.getGoodsList().size(); i++) {
					if (quantities.length() == 0) {
						quantities = Integer.toString(oStore.getGoodsList().get(i).getQuantity());
					} else {
						quantities = new StringBuilder(quantities).append(",")
								.append(Integer.toString(oStore.getGoodsList().get(i).getQuantity())).toString();
					}
				}

				if (oStore.getDefLogistics() != null) {
					presenter.calLogistics(
							Integer.toString(oStore.getDefLogistics().getId()),
							quantities, position);
				}
			} else if (type == 1) {
				TextView tv = (TextView) sView
						.findViewById(R.id.store_list_youhuiquan_howmunch);
				if (oStore.getSelectedCoupon() != null) {
					// Shows the face value as a negative amount; for example, 5 gives "抵扣：¥-5.0".
					double reduce = oStore.getSelectedCoupon().getFaceValue()
							.doubleValue();
					tv.setText("抵扣：¥-" + reduce);
				}
				calStoreFee(position);
			} else if (type == 2) {
				TextView tv = (TextView) sView
						.findViewById(R.id.store_redpackage_howmunch);
				if (oStore.getSelectedRed() != null) {
					double reduce = oStore.getSelectedRed().getFaceValue()
							.doubleValue();
					tv.setText("抵扣：¥-" + reduce);
				}
				calStoreFee(position);
			}
		}
	}

	/**
	 * Returns false for null and false when any store already has a selected coupon or red
	 * envelope with the same getId() as obj. Otherwise it returns true, including for objects of
	 * neither type. For example, if store A holds coupon id 5, picking coupon 5 for store B
	 * returns false and coupon 6 returns true.
	 */
	public boolean validStore(int position, Object obj) {
		boolean valid = false;
		if (obj != null){
			List<WebOrderStoreVo> oStores = odersuerlist.getOrderStores();
			for (WebOrderStoreVo oStore : oStores) {
				if (obj instanceof MallCoupons4ConfirmVo) {
					if (oStore.getSelectedCoupon() == null)
						continue;
					MallCoupons4ConfirmVo o = (MallCoupons4ConfirmVo)obj;
					if (o.getId() == oStore.getSelectedCoupon().getId()){
						return valid;
					}
				}
				
				if (obj instanceof MallRedenvelope4ConfirmVo) {
					
					if (oStore.getSelectedRed() == null)
						continue;
					
					MallRedenvelope4ConfirmVo o = (MallRedenvelope4ConfirmVo)obj;
					if (o.getId() == oStore.getSelectedRed().getId()){
						return valid;
					}
				}
				
			}
			return true;
		}
		return valid;
	}

	/**
	 * Payable amount for one store: the sum of each goods line's getDefReal, plus freight if set,
	 * minus the red envelope and then the coupon, clamped to 0 after each subtraction. For
	 * example, lines of 30 and 20 plus freight of 10 make 60, and a red envelope of 15 gives 45. A
	 * coupon of 50 would then give -5, which becomes 0.
	 */
	public double calStoreFee(WebOrderStoreVo oStore){
		double allpayPrice = 0;
		// Requires getGoodsList and every getDefReal to be non-null; unlike calFooter, nothing is
		// skipped here.
		for (int i = 0; i < oStore.getGoodsList().size(); i++) {
			double price = oStore.getGoodsList().get(i).getDefReal()
					.doubleValue();
			allpayPrice += price;
		}

		if (oStore.getDefLogisticsFee() != null)
			allpayPrice += oStore.getDefLogisticsFee().doubleValue();

		if (oStore.getSelectedRed() != null) {
			allpayPrice = allpayPrice
							- oStore.getSelectedRed().getFaceValue()
									.doubleValue();
			if (allpayPrice <= 0) {
				allpayPrice = 0;
			}
		}
		
		if (oStore.getSelectedCoupon() != null) {
			allpayPrice = allpayPrice
							- oStore.getSelectedCoupon().getFaceValue()
									.doubleValue();
			if (allpayPrice <= 0) {
				allpayPrice = 0;
			}
		}
		
		return allpayPrice;
	}
	
	/**
	 * Renders one row's payable amount and then the grand total. It does nothing when the row is
	 * not a laid-out child.
	 */
	public void calStoreFee(int position) {
		View sView = orderList
				.getChildAt(position - orderList.getFirstVisiblePosition());
		if (sView != null) {
			WebOrderStoreVo oStore = odersuerlist.getOrderStores().get(position);
			double allpayPrice = calStoreFee(oStore);
			TextView store_all_price = (TextView) sView
					.findViewById(R.id.store_all_price);
			// The pattern prints two decimals and at least one integer digit; for example, 45.5
			// shows as "¥45.50" and 0 as "¥0.00".
			store_all_price.setText("¥"
					+ new DecimalFormat("############0.00")
							.format(allpayPrice));
			calAllPrice();
		}
	}

	/**
	 * The footer goods figure adds getDefReal and getDefReduce for every line, counting null as 0,
	 * and freight is the sum of the stored fees. Coupons and red envelopes appear in neither
	 * figure. For example, lines (30, 5) and (20, null) give 55, and freights of 10 and none give
	 * 10.
	 */
	public void calFooter(){
		List<WebOrderStoreVo> oStores = odersuerlist.getOrderStores();
		double goodsPrice = 0;
		double logistics = 0;
		for (WebOrderStoreVo oStore : oStores) {
			for (int i = 0; i < oStore.getGoodsList().size(); i++) {
				double price = 0;
				if (oStore.getGoodsList().get(i).getDefReal() != null)
					price += oStore.getGoodsList().get(i).getDefReal()
							.doubleValue();
				if (oStore.getGoodsList().get(i).getDefReduce() != null)
					price += oStore.getGoodsList().get(i).getDefReduce()
							.doubleValue();
				goodsPrice += price;
			}
			
			logistics += oStore.getDefLogisticsFee() == null ? 0 : oStore.getDefLogisticsFee().doubleValue();
		}
		allfare_price.setText("¥"
				+ new DecimalFormat("############0.00")
						.format(logistics));
		allgoods_price.setText("¥"
				+ new DecimalFormat("############0.00")
						.format(goodsPrice));
	}
	
	/**
	 * The grand total is the sum of calStoreFee over all stores. It counts with
	 * orderList.getCount() but indexes getOrderStores, so the adapter must show exactly that list.
	 * calStoreFee(position) calls this method, so every row change recomputes the footer and the
	 * total.
	 */
	public void calAllPrice() {
		double price = 0;
		for (int pos = 0; pos < orderList.getCount(); pos++) {
			WebOrderStoreVo oStore = odersuerlist.getOrderStores().get(pos);
			price += calStoreFee(oStore);
		}
		calFooter();
		order_all_price.setText("¥"
				+ new DecimalFormat("##############0.00").format(price));
	}
}
