/*
 * Screen listing browsing history: it inflates the layout, finds the list, and in initView sets up
 * the back control and pop-up window before asking a FootPrintPresenter to load history, which
 * arrives through historyList.
 */
package com.obrevel.shopping.mine.collect.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.adapter.FootprintAdapter;
import com.obrevel.shopping.mine.collect.bean.History;
import com.obrevel.shopping.mine.collect.presenter.FootPrintPresenter;

import java.util.List;

public class FootprintActivity extends WzActivity implements View.OnClickListener, IFootprint{

	private ListView mine_zuji_lv;
	
	private FootPrintPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_zuji);

		findViewById();
		setListener();
		
		presenter = new FootPrintPresenter(this);
		initView();
	}

	@Override
	protected void findViewById() {
		mine_zuji_lv = (ListView) findViewById(R.id.mine_zuji_lv);
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		
		// Replaces the presenter created in onCreate; only this one issues the request.
		presenter = new FootPrintPresenter(this);
		presenter.initData();
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	public void historyList(List<History> history) {
		// Uses the activity itself as context and replaces any earlier adapter.
		FootprintAdapter adapter = new FootprintAdapter(this, history);
		mine_zuji_lv.setAdapter(adapter);
	}
}
