/*
 * Builds one page of the index screen as a fragment. It inflates the shared sub-page layout, finds
 * a banner, four tiles and a product grid, and has an IndexPresenter fetch data for the code "01"
 * on creation and on every pull-to-refresh. renderIndexSub fills the banner and tiles from the
 * slider list and the grid from the product list. Clicks pass each item's toType and data to
 * toNextActivity, which opens a goods screen. A back-key handler is also defined and starts
 * another screen when it is called.
 */
package com.obrevel.shopping.index.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.goods.view.GoodsFuritDetailActivity;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.index.adapter.IndexSubGridviewAdapter;
import com.obrevel.shopping.index.presenter.IndexPresenter;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.bean.PicSliderVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.WzGridView;
import com.obrevel.shopping.utils.pullview.MyListener;
import com.obrevel.shopping.utils.pullview.PullToRefreshLayout;

import java.util.List;

public class FgIndexSubSjActivity extends BaseIndexFragment implements IindexView{

	private TextView index_sub_l_text_1;
	private ImageView index_sub_l_img_1;
	private TextView index_sub_l_text_2;
	private ImageView index_sub_l_img_2;
	private TextView index_sub_l_text_3;
	private ImageView index_sub_l_img_3;
	private TextView index_sub_l_text_4;
	private ImageView index_sub_l_img_4;
	
	private WzGridView index_sub_pro_gridView;
	private ImageView index_sub_top_img;
	  
	/**
	 * Assigned in onCreateView right before initView first uses it; null before that.
	 */
	private IndexPresenter presenter = null;
	
	/**
	 * Root of the inflated layout; every later view lookup depends on it being assigned first.
	 */
	private View mainView = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root the container's layout params are ignored, and the returned view is
		// attached by the fragment machinery.
		mainView = inflater.inflate(R.layout.index_sub_activity, null);
		// findViewById needs mainView and initView needs the presenter, so these calls cannot be
		// reordered.
		findViewById();
		this.presenter = new IndexPresenter(this);
		initView();
		return mainView;
	}

	protected void findViewById() {
		index_sub_l_text_1 = (TextView) mainView.findViewById(R.id.index_sub_l_text_1);
		index_sub_l_img_1 = (ImageView) mainView.findViewById(R.id.index_sub_l_img_1);
		index_sub_l_text_2 = (TextView) mainView.findViewById(R.id.index_sub_l_text_2);	
		index_sub_l_img_2 = (ImageView) mainView.findViewById(R.id.index_sub_l_img_2);
		index_sub_l_text_3 = (TextView) mainView.findViewById(R.id.index_sub_l_text_3);
		index_sub_l_img_3 = (ImageView) mainView.findViewById(R.id.index_sub_l_img_3);
		index_sub_l_text_4 = (TextView) mainView.findViewById(R.id.index_sub_l_text_4);
		index_sub_l_img_4 = (ImageView) mainView.findViewById(R.id.index_sub_l_img_4);
		index_sub_l_img_4 = (ImageView) mainView.findViewById(R.id.index_sub_l_img_4);
		index_sub_top_img = (ImageView) mainView.findViewById(R.id.index_sub_top_img);
		index_sub_pro_gridView = (WzGridView) mainView.findViewById(R.id.index_sub_pro_gridView);
	}

	protected void initView() {
		initEx(this.getActivity());
		// The first load starts here, and the refresh handler reuses the same code so it reloads
		// this page.
		presenter.getIndexDataSub("01");
		PullToRefreshLayout ptrl = ((PullToRefreshLayout) mainView.findViewById(R.id.refresh_view));
        ptrl.setOnRefreshListener(new MyListener() {
			// 下拉刷新：重新取本页数据
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				presenter.getIndexDataSub("01");
				// Runs only after the reload has been requested.
				super.onRefresh(pullToRefreshLayout);
			}
		});
	}
	
	/**
	 * Remembers one banner or tile's toType and data, captured when renderIndexSub builds the
	 * listener.
	 */
	class IndexOnClickListener implements android.view.View.OnClickListener {
		private int toType ;
		private String data ;
		public IndexOnClickListener (int toType, String data) {
			this.toType = toType;
			this.data = data;
		}
		public void onClick(View v) {
			toNextActivity(toType, data);
		}
	}
	
	class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Works only if the grid adapter returns HotSaleProVo items; anything else throws
			// ClassCastException.
			HotSaleProVo vo = (HotSaleProVo)parent.getItemAtPosition(position);
			toNextActivity(vo.getToType(), vo.getAdUrl());
		}
	}
	
	/**
	 * Types 0, 2 and 3 go to GoodsListActivity, 1 to GoodsPhoneDetailActivity and 4 to
	 * GoodsFuritDetailActivity, each with data in the extra "data". A type such as 7 matches no
	 * case and nothing opens.
	 */
	public void toNextActivity(int toType, String data) {
		switch (toType) {
			case 0:
				Intent in1 = new Intent(this.getActivity(), GoodsListActivity.class);
				in1.putExtra("data", data);
				startActivity(in1);
				break;
			case 1:
				Intent in2 = new Intent(this.getActivity(), GoodsPhoneDetailActivity.class);
				in2.putExtra("data", data);
				startActivity(in2);
				break;
			case 2:
				Intent in3 = new Intent(this.getActivity(), GoodsListActivity.class);
				in3.putExtra("data", data);
				startActivity(in3);
				break;
			case 3:
				Intent in4 = new Intent(this.getActivity(), GoodsListActivity.class);
				in4.putExtra("data", data);
				startActivity(in4);
				break;
			case 4:
				Intent in5 = new Intent(this.getActivity(), GoodsFuritDetailActivity.class);
				in5.putExtra("data", data);
				startActivity(in5);
				break;
			default:
				break;
		}
	}

	public void renderIndex(IndexVo indexVo) {
		
	}
	
	public void renderIndexSub(List<PicSliderVo> listTop,List<HotSaleProVo> listPro) {
		// Five or more slider entries are required; a null list or fewer than five entries leaves
		// the page untouched, grid included.
		if (null!=listTop && listTop.size()>=5) {
			// Entry 0 is the top banner and entries 1 to 4 are tiles 1 to 4; a sixth or later
			// entry is not shown.
			ImageLoader.getInstance().displayImage(listTop.get(0).getPicUrl(), index_sub_top_img);
			index_sub_top_img.setOnClickListener(new IndexOnClickListener(listTop.get(0).getToType(), listTop.get(0).getAdUrl()));
			
			index_sub_l_text_1.setText(listTop.get(1).getPicName());
			ImageLoader.getInstance().displayImage(listTop.get(1).getPicUrl(), index_sub_l_img_1);
			index_sub_l_img_1.setOnClickListener(new IndexOnClickListener(listTop.get(1).getToType(), listTop.get(1).getAdUrl()));
			
			index_sub_l_text_2.setText(listTop.get(2).getPicName());
			ImageLoader.getInstance().displayImage(listTop.get(2).getPicUrl(), index_sub_l_img_2);
			index_sub_l_img_2.setOnClickListener(new IndexOnClickListener(listTop.get(2).getToType(), listTop.get(2).getAdUrl()));
			
			index_sub_l_text_3.setText(listTop.get(3).getPicName());
			ImageLoader.getInstance().displayImage(listTop.get(3).getPicUrl(), index_sub_l_img_3);
			index_sub_l_img_3.setOnClickListener(new IndexOnClickListener(listTop.get(3).getToType(), listTop.get(3).getAdUrl()));
			
			index_sub_l_text_4.setText(listTop.get(4).getPicName());
			ImageLoader.getInstance().displayImage(listTop.get(4).getPicUrl(), index_sub_l_img_4);
			index_sub_l_img_4.setOnClickListener(new IndexOnClickListener(listTop.get(4).getToType(), listTop.get(4).getAdUrl()));

			// Each render installs a new adapter; a null or empty product list keeps the grid's
			// previous contents.
			if (null!=listPro && listPro.size()>0) {
				IndexSubGridviewAdapter adapter = new IndexSubGridviewAdapter(FgIndexSubSjActivity.this.getActivity(), listPro);
				index_sub_pro_gridView.setAdapter(adapter);
				index_sub_pro_gridView.setOnItemClickListener(new ItemClickListener());
				
				// Focus goes to the banner only after the grid has its adapter.
				index_sub_top_img.setFocusable(true);
				index_sub_top_img.setFocusableInTouchMode(true);
				index_sub_top_img.requestFocus();
			}
			
			
		}
	}
	
	// Back key press opens FgIndexSubDnActivity instead of the default handling
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the down action of the back key is consumed, by returning true; the back key's up
		// action and every other key go to the parent's handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent in = new Intent(FgIndexSubSjActivity.this.getActivity(), FgIndexSubDnActivity.class);
			startActivity(in);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void renderSearch(String json) {
		
	}
	
}
