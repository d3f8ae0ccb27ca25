/*
 * Lists the user's orders, filtered by five radio buttons. Each button maps to a fixed state code
 * (0, 11, 20, 30, 40) that MineOderAllPresenter sends to its interactor. The list comes back
 * through randerViewMineOderAll, which shows either the filled list or an empty-state text. The
 * starting filter comes from the Intent's "state" extra, applied in initView, and the selected
 * button is marked by turning its text red_color after all five have been reset.
 */
package com.obrevel.shopping.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.MineOderAllAdapter;
import com.obrevel.shopping.mine.bean.MineOderAllListVo;
import com.obrevel.shopping.order.presenter.MineOderAllPresenter;

import java.util.List;

public class MineOrderActivity extends WzActivity implements IMineOderAllView,
		View.OnClickListener {
	private ListView mine_oder_all_List;
	private TextView order_on_data_view;
	private RadioGroup mRadioGroup;
	private RadioButton order1, order2, order3, order4, order5;
	private MineOderAllPresenter presenter = null;
	/**
	 * Holds the Intent's "state" extra, which is null when the extra is absent; initView treats
	 * null like any unknown value.
	 */
	private String state = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_order_list);
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		mine_oder_all_List = (ListView) findViewById(R.id.mine_oder_all_List);
		order_on_data_view = (TextView) findViewById(R.id.order_on_data_view);
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		// The presenter and the extra are set up here because initView, which runs after this
		// method, uses both to make the first request.
		presenter = new MineOderAllPresenter(this);
		state = getIntent().getStringExtra("state");
		order1 = (RadioButton) findViewById(R.id.order1);
		order2 = (RadioButton) findViewById(R.id.order2);
		order3 = (RadioButton) findViewById(R.id.order3);
		order4 = (RadioButton) findViewById(R.id.order4);
		order5 = (RadioButton) findViewById(R.id.order5);
	}

	@Override
	protected void setListener() {
		order1.setOnClickListener(this);
		order2.setOnClickListener(this);
		order3.setOnClickListener(this);
		order4.setOnClickListener(this);
		order5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every click first resets all five buttons to text_color, so only the button matched
		// below ends up red.
		order1.setTextColor(getResources().getColor(R.color.text_color));
		order2.setTextColor(getResources().getColor(R.color.text_color));
		order3.setTextColor(getResources().getColor(R.color.text_color));
		order4.setTextColor(getResources().getColor(R.color.text_color));
		order5.setTextColor(getResources().getColor(R.color.text_color));
		switch (v.getId()) {
		case R.id.order1:
			order1.setTextColor(getResources().getColor(R.color.red_color));
			presenter.getMineOderAll(0);
			// mRadioGroup.check keeps the group's selection matching the highlighted button.
			mRadioGroup.check(R.id.order1);
			break;
		case R.id.order2:
			order2.setTextColor(getResources().getColor(R.color.red_color));
			presenter.getMineOderAll(11);
			mRadioGroup.check(R.id.order2);
			break;
		case R.id.order3:
			order3.setTextColor(getResources().getColor(R.color.red_color));
			presenter.getMineOderAll(20);
			mRadioGroup.check(R.id.order3);
			break;
		case R.id.order4:
			order4.setTextColor(getResources().getColor(R.color.red_color));
			presenter.getMineOderAll(30);
			mRadioGroup.check(R.id.order4);
			break;
		case R.id.order5:
			order5.setTextColor(getResources().getColor(R.color.red_color));
			presenter.getMineOderAll(40);
			mRadioGroup.check(R.id.order5);
			break;
		}
	}

	@Override
	protected void initView() {
		initBackView();
		// The header is inflated with no parent, so its own layout params are dropped and the
		// ListView lays it out with defaults. As a header, it also counts as position 0 in
		// item-click positions.
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.activity_mine_oder_all_list_title, null);
		mine_oder_all_List.addHeaderView(linearLayout);
		// Known state strings choose their filter; for example, "waitesendgoods" checks order3 and
		// requests code 20. Any other value, including a missing extra, falls back to order1 and
		// code 0.
		if ("waitepay".equals(state)) {
			mRadioGroup.check(R.id.order2);
			presenter.getMineOderAll(11);
			order2.setTextColor(getResources().getColor(R.color.red_color));
		} else if("waitesendgoods".equals(state)) {
			mRadioGroup.check(R.id.order3);
			order3.setTextColor(getResources().getColor(R.color.red_color));
			presenter.getMineOderAll(20);
		}else if("waitegetgoods".equals(state)){
			mRadioGroup.check(R.id.order4);
			presenter.getMineOderAll(30);
			order4.setTextColor(getResources().getColor(R.color.red_color));
		}else if("waitejudgegoods".equals(state)){
			mRadioGroup.check(R.id.order5);
			presenter.getMineOderAll(40);
			order5.setTextColor(getResources().getColor(R.color.red_color));
		}else {
			mRadioGroup.check(R.id.order1);
			presenter.getMineOderAll(0);
			order1.setTextColor(getResources().getColor(R.color.red_color));
		}
	}

	@Override
	public void randerViewMineOderAll(List<MineOderAllListVo> minealllist) {
		// A null or empty result shows order_on_data_view and hides the list, which leaves the
		// previous adapter in place but invisible.
		if (minealllist != null && minealllist.size() > 0) {
			order_on_data_view.setVisibility(View.GONE);
			mine_oder_all_List.setVisibility(View.VISIBLE);
			// A new adapter is built for each result instead of updating the old one, so every
			// filter switch replaces the whole contents of the list.
			MineOderAllAdapter minealladapter = new MineOderAllAdapter(
					MineOrderActivity.this, minealllist);
			mine_oder_all_List.setAdapter(minealladapter);

		} else {
			order_on_data_view.setVisibility(View.VISIBLE);
			mine_oder_all_List.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens OderDetail with the order id under the key "orderId", which OderDetail reads back with
	 * getLongExtra and a default of 0.
	 */
	public void randerToNextDetail(MineOderAllListVo mineOderAllListVo) {
		Intent tonextdetailintent = new Intent(this, OderDetail.class);
		tonextdetailintent.putExtra("orderId", mineOderAllListVo.getOrderId());
		startActivity(tonextdetailintent);
	}
}
