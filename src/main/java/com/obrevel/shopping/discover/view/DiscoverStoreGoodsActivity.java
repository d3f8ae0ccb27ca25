/*
 * Screen that lists one store's goods in a grid under the store's name and logo. initView reads
 * storeId from the intent and requests the store; renderStore later caches the returned store,
 * fills in the header and binds the goods to the grid. The cached store controls the header link
 * to DiscoverStoreDescActivity, and tapping a grid cell opens GoodsPhoneDetailActivity with that
 * item's goods id.
 */
package com.obrevel.shopping.discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.discover.adapter.DiscoverStoreGoodsGridviewAdapter;
import com.obrevel.shopping.discover.presenter.DiscoverStoreListPresenter;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.store.model.WebStoreVo;
import com.obrevel.shopping.utils.WzGridView;

import java.util.List;

/**
 * 商店商品列表　
 */
public class DiscoverStoreGoodsActivity extends WzActivity implements IStoreView,
																	 View.OnClickListener{
	private DiscoverStoreListPresenter presenter = null;
	
	private WzGridView discover_store_goods_gridview;
	private ImageView discover_store_logo;
	private TextView discover_store_name;
	private LinearLayout discover_store_desc_next;
	/**
	 * Set only by renderStore when the reply is non-null. It stays null until then, and onClick
	 * checks it before opening the description screen.
	 */
	private WebStoreVo store;
	
	/*
	 * (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_store_goods_activity);
		
		findViewById();
		setListener();
		presenter = new DiscoverStoreListPresenter(this);
		// initView sends the request through the presenter, so the presenter has to be assigned
		// first.
		initView();
	}
	
	
	/* (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#findViewById()
	 */
	@Override
	protected void findViewById() {
		discover_store_goods_gridview = (WzGridView) findViewById(R.id.discover_store_goods_gridview);
		discover_store_logo = (ImageView) findViewById(R.id.discover_store_logo);
		discover_store_name = (TextView) findViewById(R.id.discover_store_name);
		discover_store_desc_next = (LinearLayout) findViewById(R.id.discover_store_desc_next);
	}
	

	/* (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#setListener()
	 */
	@Override
	protected void setListener() {
		discover_store_desc_next.setOnClickListener(this);
	}

	/* (non-Javadoc)
	 * @see com.obrevel.shopping.common.IBaseView#initView()
	 */
	@Override
	protected void initView() {
		initBackView();
		
		Intent i = getIntent();
		// If the intent has no storeId extra, -1 is sent as the id.
		int storeId = i.getIntExtra("storeId", -1);
		presenter.getStore(storeId);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int viewId=v.getId();
		switch(viewId){
		case R.id.discover_store_desc_next:
			//商店信息尚未加载完成时不跳转
			if (store == null) {
				break;
			}
			Intent intent = new Intent(this, DiscoverStoreDescActivity.class);
			// The id comes from the loaded store rather than from this screen's own intent extra.
			intent.putExtra("storeId", store.getStoreId());
			startActivity(intent);
			break;
		
		}	
	}


	/* (non-Javadoc)
	 * @see com.obrevel.shopping.discover.view.IStoreView#renderStores(java.util.List)
	 */
	@Override
	public void renderStores(List<WebStoreVo> storelist) {
		
	}


	/* (non-Javadoc)
	 * @see com.obrevel.shopping.discover.view.IStoreView#renderStore(com.obrevel.shopping.store.model.WebStoreVo, java.util.List)
	 */
	@Override
	public void renderStore(WebStoreVo storevo, List<EsGoodsVo> goodslist) {
		if (storevo != null) {
			// The store is cached before the views are filled so the description link works as
			// soon as any reply arrives, even one with no goods.
			this.store = storevo;
			discover_store_name.setText(storevo.getStoreName());
			if (!TextUtils.isEmpty(storevo.getStoreLogoMac())) {
				ImageLoader.getInstance().displayImage(storevo.getStoreLogoMac(), discover_store_logo);
			}
			
			// When the goods list is null or empty, no adapter or item listener is set, so the
			// grid shows nothing and cannot be tapped.
			if (goodslist != null && goodslist.size() > 0) {
				DiscoverStoreGoodsGridviewAdapter adapter = new DiscoverStoreGoodsGridviewAdapter(DiscoverStoreGoodsActivity.this, goodslist);
				//绑定数据源
				discover_store_goods_gridview.setAdapter(adapter);
				//设置商品单击事件
				discover_store_goods_gridview.setOnItemClickListener(new ItemClickListener());
			}
		}
	}


	/* (non-Javadoc)
	 * @see com.obrevel.shopping.discover.view.IStoreView#renderStoreDesc(com.obrevel.shopping.store.model.WebStoreVo)
	 */
	@Override
	public void renderStoreDesc(WebStoreVo storevo) {
		
	}
	
	
	/**
	 * 内部类:商品列表点击事件
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener
	{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) 
        {
        	// The item is looked up through the grid's adapter by position; its goods id is passed
        	// under the "data" key.
        	EsGoodsVo item = (EsGoodsVo)parent.getItemAtPosition(position);
			//打开页面
			Intent intent = new Intent(DiscoverStoreGoodsActivity.this, GoodsPhoneDetailActivity.class);
			intent.putExtra("data", item.getGoodsId());
			startActivity(intent);
		}  
    }  

}
