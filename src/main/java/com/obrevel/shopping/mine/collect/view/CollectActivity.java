/*
 * Screen listing the saved goods: after the layout and list view are set up, initView shows the
 * back control, builds a CollectPresenter with itself as the goods view and requests type "goods";
 * the parsed list comes back through initCollectList and is shown with a CollectAdapter.
 */
package com.obrevel.shopping.mine.collect.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.adapter.CollectAdapter;
import com.obrevel.shopping.mine.collect.bean.WebCollectVo;
import com.obrevel.shopping.mine.collect.presenter.CollectPresenter;

import java.util.List;

/**
 * 商品/店铺 界面
 */
public class CollectActivity extends WzActivity implements View.OnClickListener, IMineCareActivity {

	private ListView mineshoucnag_lv;

	private CollectPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_shoucan);

		// The list must be looked up before initView starts the request, since the reply writes
		// into it.
		findViewById();
		setListener();
		initView();
	}

	@Override
	public void initCollectList(List<WebCollectVo> collectList) {
		CollectAdapter adapter = new CollectAdapter(getApplicationContext(), collectList);
		mineshoucnag_lv.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.getId();
	}

	@Override
	protected void findViewById() {
		mineshoucnag_lv = (ListView) findViewById(R.id.mineshoucnag_lv);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initView() {
		initBackView();

		presenter = new CollectPresenter(this, null);
		presenter.initData("goods");
	}
}
