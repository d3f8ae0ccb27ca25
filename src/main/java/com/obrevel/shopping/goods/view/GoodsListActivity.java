/*
 * Shows a grid of goods fetched in the background, and opens a goods detail screen when one is
 * tapped. onCreate binds the grid. loadGoods then starts a GoodsListThread with the intent's
 * "data" extra and the handler. The handler gets a GoodsListInfo back, and goodsList installs a
 * new adapter over its list. Pulling to refresh calls loadGoods again. A tap reads the EsGoodsVo
 * from the adapter and passes its goods id on under "data".
 */
package com.obrevel.shopping.goods.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.adapter.GoodsGripviewActivity;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.goods.bean.GoodsListInfo;
import com.obrevel.shopping.goods.model.GoodsListThread;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.pullview.MyListener;
import com.obrevel.shopping.utils.pullview.PullToRefreshLayout;

import java.util.List;

public class GoodsListActivity extends WzActivity implements AdapterView.OnItemClickListener {
	private GridView goods_list_gridview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list);
		findViewById();
		loadGoods();
		initView();
	}

	/** 查询商品列表，结果交给 handler */
	private void loadGoods() {
		Intent intent = getIntent();
		GoodsListThread mythred = new GoodsListThread();
		mythred.setHandler(handler);
		// Requires the starting intent to carry extras: getExtras returns null otherwise and this
		// line throws. The value is cast to String, so the extra must be a String.
		mythred.setParas((String) intent.getExtras().getCharSequence("data"));
		// Each call starts a new thread, and its result comes back through handleMessage.
		mythred.start();
	}
	
	@Override
	protected void findViewById() {
		 goods_list_gridview = (GridView)findViewById(R.id.goods_list_gridview);
	}
	@Override
	protected void initView() {
		//头部返回按钮
		initBackView();
		//下拉刷新
		PullToRefreshLayout ptrl = ((PullToRefreshLayout) findViewById(R.id.refresh_view));
		ptrl.setOnRefreshListener(new MyListener() {
			// 下拉刷新：重新取本页数据
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				loadGoods();
				super.onRefresh(pullToRefreshLayout);
			}
		});

	}
	@Override
	protected void setListener() {

	}

	/**
	 * 商品列表的值
	 */
	private void goodsList(List<EsGoodsVo> list){
		// A null or empty result leaves the grid as it was, so a refresh that returns nothing
		// keeps the earlier items on screen.
		if(list != null&&list.size()>0){
			try{
				//商品日常适配器
				GoodsGripviewActivity goodsListAdapter = new  GoodsGripviewActivity(this,list);
				goods_list_gridview.setAdapter(goodsListAdapter);
				goods_list_gridview.setOnItemClickListener(this);
			}catch(Exception e){
				e.printStackTrace();
				Log.v("spl","商品List适配器的值:"+e.getMessage());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		//跳转到商品详情页面
		Intent intentgoodsdetile = new Intent(GoodsListActivity.this,GoodsPhoneDetailActivity.class);
		// Looks the item up through the adapter by position, so it relies on goodsList having set
		// an adapter of EsGoodsVo items.
		intentgoodsdetile.putExtra("data", ((EsGoodsVo)goods_list_gridview.getAdapter().getItem(position)).getGoodsId());
		GoodsListActivity.this.startActivity(intentgoodsdetile);
		
	}
	/**
	 * Set while the activity is constructed, before onCreate runs, so loadGoods always has a
	 * non-null handler to pass on. The no-argument Handler binds to the looper of the thread that
	 * constructs the activity.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Expects msg.obj to be a GoodsListInfo: another type throws ClassCastException, and a
			// null obj makes the next call throw.
			GoodsListInfo goodslist = (GoodsListInfo)(msg.obj);

			//商品列表
			goodsList(goodslist.getGoodslist());
			super.handleMessage(msg);
		}
	};
}
