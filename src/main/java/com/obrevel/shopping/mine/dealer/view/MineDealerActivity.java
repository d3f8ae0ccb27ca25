/*
 * Dealer home screen that shows a two-cell menu grid and four statistics, and opens a sub-screen
 * for each grid cell. initView binds the views, builds the grid data, creates the presenter and
 * starts the first load. The presenter later calls initViewData with the fetched beans, which
 * fills the text views.
 */
package com.obrevel.shopping.mine.dealer.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.dealer.adapter.MineJingxiaoshanGridviewAdapter;
import com.obrevel.shopping.mine.dealer.bean.StatBrowse;
import com.obrevel.shopping.mine.dealer.bean.StatStoreData;
import com.obrevel.shopping.mine.dealer.presenter.MineDealerActivityPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineDealerActivity extends WzActivity implements View.OnClickListener,AdapterView.OnItemClickListener,IMineDealerActivity {

	private MineDealerActivityPresenter presenter;
	
	/**
	 * One map per grid cell, holding the icon resource under img and the label under name, passed
	 * to the grid adapter.
	 */
	private ArrayList<Map<String,Object>> mInfos=new ArrayList<Map<String,Object>>();//定义集合存放一组或多组键值对数据--实际上就是动态数据
	private GridView minejinxiaoshan_gridview;
	private String[] title = {
		"数据统计","店铺设置"
	};
	/**
	 * Parallel to title: the loop indexes icons by position in title, so icons needs at least as
	 * many entries.
	 */
	private int[] icons = {
		R.drawable.woshijinxiaoshan,R.drawable.woshijinxiaoshan_30
	};
	private TextView visitorsnum,dealnum,ordernum,dealMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_dealer_activity);
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {
		initBackView();
		// Views are looked up here because the findViewById hook, which onCreate calls first, is
		// empty.
		minejinxiaoshan_gridview=(GridView)findViewById(R.id.minejinxiaoshan_gridview);
		//设置gridView的点击事件
		minejinxiaoshan_gridview.setOnItemClickListener(this);
		
		// These must be bound before presenter.initData below, because initViewData writes the
		// reply into them.
		visitorsnum = (TextView) this.findViewById(R.id.visitorsnum);
		dealnum = (TextView) this.findViewById(R.id.dealnum);
		ordernum = (TextView) this.findViewById(R.id.ordernum);
		dealMoney = (TextView) this.findViewById(R.id.dealMoney);
		
		//初始化presenter
		presenter = new MineDealerActivityPresenter(this);
		
		//设置适配器
		for(int i = 0 ; i < title.length; i++){
			Map<String, Object> map = new HashMap<String, Object>();            
			map.put("img", icons[i]);//将键值对数据存入map
			map.put("name", title[i]);
			//将Map数据逐个加入到集合中
			mInfos.add(map);
		}
		MineJingxiaoshanGridviewAdapter adapter=new MineJingxiaoshanGridviewAdapter(this,mInfos);
		minejinxiaoshan_gridview.setAdapter(adapter);
		
		//初始化加载数据
		presenter.initData();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the title array: 0 opens DataCountActivity and 1 opens
		// DealerShopSettingActivity, while any other position does nothing.
		switch(position){
		case 0:
			//数据统计
			Intent datacountintent=new Intent(this,DataCountActivity.class);
			startActivity(datacountintent);
			break;
		case 1:
			//店铺设置
			Intent shopsettingintent=new Intent(this,DealerShopSettingActivity.class);
			startActivity(shopsettingintent);
			break;
		default:break;
		}
	}
	@Override
	protected void setListener() {
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void initViewData(StatBrowse browser, StatStoreData storeData) {
		// A null bean shows 0 instead. For example, with storeData null and browser present, the
		// visitor count shows while the deal count, order count and deal amount each read 0.
		visitorsnum.setText(String.valueOf(browser == null ? 0: browser.getVisitorsnum()));
		dealnum.setText(String.valueOf(storeData == null ? 0:storeData.getDealnum()));
		ordernum.setText(String.valueOf(storeData == null ? 0:storeData.getOrdernum()));
		dealMoney.setText(String.valueOf(storeData == null ? 0:storeData.getDealMoney()));
	}
}
