/*
 * Shows the user's saved addresses so that one can be picked. MineAddressContentPresenter loads
 * them and calls renderConetaddressView, which fills the list. Tapping a row stores that address
 * in BusiUtil.defaultAddress and closes the screen. A header control opens MineAddressActivity for
 * managing addresses.
 */
package com.obrevel.shopping.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.MineAddressContentAdapter;
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.obrevel.shopping.mine.presenter.MineAddressContentPresenter;
import com.obrevel.shopping.mine.view.IMineAddressView;
import com.obrevel.shopping.mine.view.MineAddressActivity;
import com.obrevel.shopping.utils.BusiUtil;

import java.util.List;

public class ManageAddressActivity extends WzActivity implements IMineAddressView{

	private MineAddressContentPresenter presenter = null;
	private RelativeLayout manage_address;
	private ListView manager_address_all_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_address_before);
		presenter = new MineAddressContentPresenter(this);
		presenter.getMineConetAddress();
		findViewById();
		setListener();
		initView();
	}
	@Override
	protected void findViewById() {
		manage_address = (RelativeLayout) findViewById(R.id.manage_address);
		manager_address_all_list = (ListView) findViewById(R.id.manager_address_all_list);
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
	}

	@Override
	protected void setListener() {
		manage_address.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.manage_address:
			// Opens the address management screen without finishing, so this screen stays on the
			// back stack beneath it.
			Intent manaddressintent = new Intent(ManageAddressActivity.this, MineAddressActivity.class);
			startActivity(manaddressintent);
			break;
		}
	}
	@Override
	public void renderConetaddressView(List<WebAddressVo> list) {
		// A null list leaves the list view with no adapter and no click handler. An empty list
		// gets an adapter with no rows.
		if (list!=null) {
			MineAddressContentAdapter adapter = new MineAddressContentAdapter(getApplicationContext(), list);			
			manager_address_all_list.setAdapter(adapter);
			manager_address_all_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int poistion,
						long arg3) {
					// The selection is handed back only through the static field
					// BusiUtil.defaultAddress, not through a result Intent, and finish() then
					// returns to the previous screen.
					BusiUtil.defaultAddress = (WebAddressVo) adapter.getItem(poistion);
					finish();
				}
			});
		}
	}
}
