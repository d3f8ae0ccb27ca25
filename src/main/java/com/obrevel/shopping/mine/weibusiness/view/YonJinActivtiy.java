/*
 * Lists commission records. DjzxPresenter is created and asked for the record list right after the
 * layout is set, and renderYJListView binds the returned records to a YonjinAdapter. The other
 * IDjzxView callbacks have empty bodies here, so the data they receive is not shown.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.adapter.YonjinAdapter;
import com.obrevel.shopping.mine.weibusiness.bean.WebDjzxIndexVo;
import com.obrevel.shopping.mine.weibusiness.bean.WebTXVo;
import com.obrevel.shopping.mine.weibusiness.bean.YzmPayRecord;
import com.obrevel.shopping.mine.weibusiness.presenter.DjzxPresenter;

import java.util.List;

/**
 * 佣金结算
 */
public class YonJinActivtiy extends WzActivity implements IDjzxView {

	private DjzxPresenter presentter = null;
	private ListView youjinjilu_list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weishan_yonjinjilu);
		presentter = new DjzxPresenter(this);
		// The request starts before findViewById assigns youjinjilu_list, so the list arrives
		// through renderYJListView.
		presentter.doDJYJlist();
		findViewById();
		setListener();
		initView();

	}

	@Override
	protected void findViewById() {
		youjinjilu_list = (ListView) this.findViewById(R.id.youjinjilu_list);
	}



	@Override
	protected void initView() {

		initBackView();
		initPopwindow();

	}

	@Override
	protected void setListener() {
	}

	@Override
	public void renderDJZXIndexView(WebDjzxIndexVo djzx) {
		
	}

	@Override
	public void renderYJListView(List<YzmPayRecord> list) {
		// Null or empty results keep whatever adapter the list already has; the adapter receives
		// the application context rather than the activity.
		if (list != null && list.size() > 0) {
			YonjinAdapter adapter = new YonjinAdapter(getApplicationContext(), list);
			youjinjilu_list.setAdapter(adapter);
		}
	}

	@Override
	public void renderTXJiemianView(WebTXVo tx) {
		
	}

	@Override
	public void renderYanZhenMaView(ImageView img) {
		
	}

	@Override
	public void renderTiXianSucView(String msg) {
		
	}

	@Override
	public void renderTiXianDefView(String msg) {
		
	}

}
