/*
 * Screen that shows one store's name, logo, description and opening date. onCreate binds the views
 * and creates the presenter, then initView reads the storeId extra and requests the description.
 * The reply arrives later through renderStoreDesc, the only IStoreView method this screen
 * implements with a body. The presenter must exist before initView runs, because initView calls
 * it.
 */
package com.obrevel.shopping.discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.discover.presenter.DiscoverStoreListPresenter;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.store.model.WebStoreVo;

import java.util.List;

/**
 * 商店详情　
 */
public class DiscoverStoreDescActivity extends WzActivity implements IStoreView,
																	 View.OnClickListener{
	private DiscoverStoreListPresenter presenter = null;
	
	private ImageView discover_store_logo;
	private TextView discover_store_name;
	private TextView discover_store_desc;
	private TextView discover_store_open_time;
	/*
	 * (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_store_describe_activity);
		
		findViewById();
		setListener();
		// The presenter must be created before initView, which uses it straight away.
		presenter = new DiscoverStoreListPresenter(this);
		initView();
	}
	
	
	/* (non-Javadoc)
	 * @see com.obrevel.shopping.common.WzActivity#findViewById()
	 */
	@Override
	protected void findViewById() {
		discover_store_logo = (ImageView) findViewById(R.id.discover_store_logo);
		discover_store_name = (TextView) findViewById(R.id.discover_store_name);
		discover_store_desc = (TextView) findViewById(R.id.discover_store_desc);
		discover_store_open_time = (TextView) findViewById(R.id.discover_store_open_time);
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
		Intent i = getIntent();
		// If the intent has no storeId extra, the default -1 is sent as the id.
		int storeId = i.getIntExtra("storeId", -1);
		presenter.getStoreDesc(storeId);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The switch has only a default branch, so nothing beyond super.onClick handles a click.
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
		
		// A null store, sent when serviceCode is not "0", leaves every view as it was inflated.
		if (storevo != null) {
			discover_store_name.setText(storevo.getStoreName());
			// The logo is requested only for a non-empty URL, so a store without one keeps
			// whatever image the layout gives the ImageView.
			if (!TextUtils.isEmpty(storevo.getStoreLogoMac())) {
				ImageLoader.getInstance().displayImage(storevo.getStoreLogoMac(), discover_store_logo);
			}
			
			discover_store_desc.setText(storevo.getDescription());
			// A missing open time shows an empty string. Otherwise the date is shown as a
			// four-digit year, two-digit month and two-digit day joined by hyphens.
			discover_store_open_time.setText(storevo.getOpenTime() == null ? "" : DateFormat.format("yyyy-MM-dd", storevo.getOpenTime()));
			
		}
	}

}
