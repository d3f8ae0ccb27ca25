/*
 * Screen listing the saved stores: onCreate inflates the layout, looks up the list, then builds a
 * CollectPresenter with itself as the store view and requests type "store"; the reply arrives
 * through initCollectList, which fills the list.
 */
package com.obrevel.shopping.mine.collect.view;

import android.os.Bundle;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.adapter.CareStoreListAdapter;
import com.obrevel.shopping.mine.collect.bean.WebCollectVo;
import com.obrevel.shopping.mine.collect.presenter.CollectPresenter;

import java.util.List;

public class CareStoreActivty extends WzActivity implements IMineCareActivity {

	private ListView mine_care_store_list;

	private CollectPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_care_store_activity);

		findViewById();
		setListener();
		initView();
	}

	@Override
	public void initCollectList(List<WebCollectVo> collectList) {
		// Each call builds a new adapter that replaces whatever the list showed before.
		CareStoreListAdapter adapter = new CareStoreListAdapter(getApplicationContext(), collectList);
		mine_care_store_list.setAdapter(adapter);
	}

	@Override
	protected void findViewById() {
		mine_care_store_list = (ListView) findViewById(R.id.mine_care_store_list);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initView() {
		// The goods view is null here, so this presenter can only serve "store" requests.
		presenter = new CollectPresenter(null, this);
		presenter.initData("store");
	}
}
