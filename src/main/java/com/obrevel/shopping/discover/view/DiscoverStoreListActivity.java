/*
 * Store list screen with a press-Back-twice-to-exit rule. initView requests all stores;
 * renderStores wraps them in a DiscoverStoreListAdapter, and tapping a row opens
 * DiscoverStoreGoodsActivity with that store's id. Back is intercepted: the first press sets a
 * static flag and shows a toast, a timer clears the flag two seconds later, and a second press
 * within that window calls SceneUtil.exit.
 */
package com.obrevel.shopping.discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.discover.adapter.DiscoverStoreListAdapter;
import com.obrevel.shopping.discover.presenter.DiscoverStoreListPresenter;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.store.model.WebStoreVo;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 发现列表　
 */
public class DiscoverStoreListActivity extends WzActivity implements IStoreView,
																	 View.OnClickListener{
	private DiscoverStoreListPresenter presenter = null;
	private ListView discover_store_list;
	
	/*
	 * (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_store_list_activity);
		
		findViewById();
		// The presenter is created after the views are bound and before initView, which calls it.
		presenter = new DiscoverStoreListPresenter(this);
		initView();
	}
	
	/* (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#findViewById()
	 */
	@Override
	protected void findViewById() {
		discover_store_list = (ListView)findViewById(R.id.discover_store_list);
	}
	

	/* (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#setListener()
	 */
	@Override
	protected void setListener() {
	}

	/* (non-Javadoc)
	 * @see com.obrevel.shopping.common.IBaseView#initView()
	 */
	@Override
	protected void initView() {
		initBackView();
		presenter.getStoreList();
	}

	/**
	 * Each activity instance has its own Timer, and the flag-reset task runs on that timer's
	 * background thread.
	 */
	Timer timer = new Timer();
	/**
	 * Static, so the flag is shared by every instance of this screen. The timer thread writes it
	 * while the UI thread reads it.
	 */
	private static Boolean isQuit = false;
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int viewId=v.getId();
		switch(viewId){
			default:
				break;
		}	
	}


	/* (non-Javadoc)
	 * @see com.obrevel.shopping.discover.view.IStoreView#renderStores(java.util.List)
	 */
	@Override
	public void renderStores(List<WebStoreVo> storelist) {
		// Each call replaces the list's adapter with a new one. An empty list, sent when
		// serviceCode is not "0", shows an empty list.
		DiscoverStoreListAdapter adapter = new DiscoverStoreListAdapter(DiscoverStoreListActivity.this, storelist);
		//绑定数据源
		discover_store_list.setAdapter(adapter);
		//设置商店列表单击事件
		discover_store_list.setOnItemClickListener(new StoreListItemClickListener(adapter));
	}


	/* (non-Javadoc)
	 * @see com.obrevel.shopping.discover.view.IStoreView#renderStore(com.obrevel.shopping.store.model.WebStoreVo, java.util.List)
	 */
	@Override
	public void renderStore(WebStoreVo storevo, List<EsGoodsVo> goodslist) {
		
	}


	/* (non-Javadoc)
	 * @see com.obrevel.shopping.discover.view.IStoreView#renderStoreDesc(com.obrevel.shopping.store.model.WebStoreVo)
	 */
	@Override
	public void renderStoreDesc(WebStoreVo storevo) {
		
	}

	
	/**
	 * 内部类:商店列表点击事件
	 */
	private class StoreListItemClickListener implements AdapterView.OnItemClickListener
	{
        private DiscoverStoreListAdapter adapter = null; 
		
		/**
		 * The listener keeps the adapter it was built with, so each tapped position is looked up
		 * in the list that was rendered with it.
		 */
		public StoreListItemClickListener(DiscoverStoreListAdapter adapter) {
			this.adapter = adapter;
		}
		
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) 
        {
			WebStoreVo store = (WebStoreVo) adapter.getItem(position);
			//打开页面
			Intent intent = new Intent(DiscoverStoreListActivity.this, DiscoverStoreGoodsActivity.class);
			intent.putExtra("storeId", store.getStoreId());
			startActivity(intent);
		}  
    }
	
	
	/** 
     * 使用TimerTask来完成任务二次退出的功能 
     */  
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
            // The comparison unboxes the Boolean. Before the first press, and two seconds after
            // any press, it reads false.
            if (isQuit == false) {  
                isQuit = true;  
                Toast.makeText(getBaseContext(), "再按一次返回键退出程序",  
                        Toast.LENGTH_SHORT).show();  
                TimerTask task = new TimerTask() {  
  
                    @Override  
                    public void run() {  
                        isQuit = false;  
                    }  
                };  
                // The flag is cleared after 2000 ms, so a second Back press has two seconds to
                // trigger exit.
                timer.schedule(task, 2000);
            } else {  
              	SceneUtil.exit();
            }  
        }  
        // Every key, Back included, returns false without calling super.onKeyDown.
        return false;  
    }

	
}
