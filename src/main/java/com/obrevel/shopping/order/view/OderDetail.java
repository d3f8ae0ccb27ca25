/*
 * Shows one order's detail. onCreate reads the long "orderId" extra (0 if it is absent),
 * MineOderDetailPresenter fetches that order, and randerViewMineOderDetail fills in the consignee,
 * address, phone, goods list, logistics fee, order number and total. View binding is done by its
 * own findById, while the inherited findViewById and setListener hooks are left empty.
 */
package com.obrevel.shopping.order.view;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.MineOderAllDetailListAdapter;
import com.obrevel.shopping.mine.bean.MineOderDetailVo;
import com.obrevel.shopping.order.presenter.MineOderDetailPresenter;

public class OderDetail extends WzActivity implements IMineOderDetailView {

	private TextView shou_huo_user_detail, user_phone_number_detail;
	private TextView user_address_detail;
	private ListView mine_oder_all_detail_list;
	private TextView order_num_haoma;
	private TextView oder_pay_price;
	private TextView order_pay_youfee;
	private MineOderDetailPresenter presenter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_oder_all_detail);
		long orderId = getIntent().getLongExtra("orderId", 0);
		// Views are bound before the request is sent, so they already exist if the presenter calls
		// back at once.
		findById();
		presenter = new MineOderDetailPresenter(this);
		presenter.getMineOderDetail(orderId);
		initView();
	}

	// find controls by id
	private void findById() {
		shou_huo_user_detail = (TextView) findViewById(R.id.shou_huo_user_detail);
		user_phone_number_detail = (TextView) findViewById(R.id.user_phone_number_detail);
		user_address_detail = (TextView) findViewById(R.id.user_address_detail);
		mine_oder_all_detail_list = (ListView) findViewById(R.id.mine_oder_all_detail_list);
		order_num_haoma = (TextView) findViewById(R.id.order_num_haoma);
		oder_pay_price = (TextView) findViewById(R.id.oder_pay_price);
		order_pay_youfee = (TextView) findViewById(R.id.order_pay_youfee);
	}

	@Override
	public void randerViewMineOderDetail(MineOderDetailVo mineoderdetailall) {
		shou_huo_user_detail.setText("收货人："+mineoderdetailall.getAddress().getConsignee());
		// The address is shown as the region name followed directly by the street address, with no
		// separator between them.
		user_address_detail.setText(mineoderdetailall.getAddress().getRegionName()+mineoderdetailall.getAddress().getAddress());
		user_phone_number_detail.setText(mineoderdetailall.getAddress().getPhoneMob());
		// The presenter is passed to the adapter, which gives each goods row access to it.
		MineOderAllDetailListAdapter mineoderdetailadapter = new MineOderAllDetailListAdapter(
				OderDetail.this, mineoderdetailall.getOrderGoods(),presenter);
		mine_oder_all_detail_list.setAdapter(mineoderdetailadapter);
		// A null logistics fee shows "¥0.00". Any other value is printed after "¥" as it comes.
		if (mineoderdetailall.getLogisticsFee()!=null) {
			order_pay_youfee.setText("¥"+mineoderdetailall.getLogisticsFee());
		}else {
			order_pay_youfee.setText("¥0.00");
		}
		order_num_haoma.setText(mineoderdetailall.getOrderSn());
		// The order amount is shown after "¥" exactly as it is returned, with no formatting.
		oder_pay_price.setText("¥"+mineoderdetailall.getOrderAmount());
	}

	
	
	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
	}

	@Override
	protected void setListener() {

	}
}
