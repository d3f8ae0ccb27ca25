/*
 * Sub-index page fragment for the code "02". It inflates index_sub_activity, binds its views and
 * asks an IndexPresenter for that sub-page, once on creation and again on every pull-to-refresh.
 * The presenter calls renderIndexSub back with slider entries and hot-sale products. The first
 * five slider entries fill the top image and four labelled tiles, and the products fill a grid
 * through IndexSubGridviewAdapter. Every tile and grid item goes through toNextActivity, which
 * picks a goods screen from the entry's toType and passes its adUrl as the "data" extra.
 * renderIndex and renderSearch are left empty.
 */
package com.obrevel.shopping.index.view;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 二级页主界面
 * 
 * 
 */
public class FgIndexSubDnActivity extends BaseIndexFragment implements
		IindexView {

	/**
	 * Filled from listPro in renderIndexSub. It is only replaced when a non-empty product list
	 * arrives.
	 */
	private WzGridView index_sub_pro_gridView;
	private IndexPresenter presenter = null;
	private View mainView = null;

	/**
	 * The top image shows listTop entry 0, and the four text/image tile pairs below show entries 1
	 * to 4 in order.
	 */
	private ImageView index_sub_top_img;
	private TextView index_sub_l_text_1;
	private ImageView index_sub_l_img_1;
	private TextView index_sub_l_text_2;
	private ImageView index_sub_l_img_2;
	private TextView index_sub_l_text_3;
	private ImageView index_sub_l_img_3;
	private TextView index_sub_l_text_4;
	private ImageView index_sub_l_img_4;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent, so the container is not used and this method
		// returns the root view as is.
		mainView = inflater.inflate(R.layout.index_sub_activity, null);
		// The fields must be bound before initView runs. The presenter must exist before initView
		// as well, because initView sends the first request.
		findViewById();
		presenter = new IndexPresenter(this);
		initView();
		return mainView;
	}

	
	protected void findViewById() {
		index_sub_l_text_1=(TextView)mainView.findViewById(R.id.index_sub_l_text_1);
		index_sub_l_img_1=(ImageView)mainView.findViewById(R.id.index_sub_l_img_1);
		index_sub_l_text_2=(TextView)mainView.findViewById(R.id.index_sub_l_text_2);
		index_sub_l_img_2=(ImageView)mainView.findViewById(R.id.index_sub_l_img_2);
		index_sub_l_text_3=(TextView)mainView.findViewById(R.id.index_sub_l_text_3);
		index_sub_l_img_3=(ImageView)mainView.findViewById(R.id.index_sub_l_img_3);
		index_sub_l_text_4=(TextView)mainView.findViewById(R.id.index_sub_l_text_4);
		index_sub_l_img_4=(ImageView)mainView.findViewById(R.id.index_sub_l_img_4);
		index_sub_l_img_4=(ImageView)mainView.findViewById(R.id.index_sub_l_img_4);
		
		index_sub_top_img=(ImageView)mainView.findViewById(R.id.index_sub_top_img);
		index_sub_pro_gridView = (WzGridView) mainView.findViewById(R.id.index_sub_pro_gridView);
	}

	protected void initView() {
		
		initEx(getActivity());
		
		//请求网络数据
		presenter.getIndexDataSub("02");
		
		// Each pull repeats the same "02" request. super.onRefresh then runs MyListener's own
		// handling after the request has been sent.
		PullToRefreshLayout refresh=(PullToRefreshLayout) mainView.findViewById(R.id.refresh_view);
		refresh.setOnRefreshListener(new MyListener() {
			// 下拉刷新：重新取本页数据
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				presenter.getIndexDataSub("02");
				super.onRefresh(pullToRefreshLayout);
			}
		});
	}

	@Override
	public void renderIndex(IndexVo indexVo) {
	}

	@Override
	public void renderSearch(String msg) {
	}

	@Override
	public void renderIndexSub(List<PicSliderVo> listTop,
			List<HotSaleProVo> listPro) {
		// A null list leaves the page as it was, including the product grid.
		if(listTop==null){
			return;
		}
		// All five slots are read by fixed index, so fewer than five entries would throw. For
		// example, with four entries get(4) would fail, so the method returns before touching any
		// view.
		if(listTop.size()<5){
			return;
		}
		
		//右侧顶端图片
		ImageLoader.getInstance().displayImage(listTop.get(0).getPicUrl(),index_sub_top_img);
		// Each listener captures toType and adUrl at render time. A later render replaces it with
		// a new one.
		index_sub_top_img.setOnClickListener(new IndexOnClickListener(listTop.get(0).getToType(),listTop.get(0).getAdUrl()));
		//左侧1
		index_sub_l_text_1.setText(listTop.get(1).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(1).getPicUrl(),index_sub_l_img_1);
		index_sub_l_img_1.setOnClickListener(new IndexOnClickListener(listTop.get(1).getToType(),listTop.get(1).getAdUrl()));
		
		
		index_sub_l_text_2.setText(listTop.get(2).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(2).getPicUrl(),index_sub_l_img_2);
		index_sub_l_img_2.setOnClickListener(new IndexOnClickListener(listTop.get(2).getToType(),listTop.get(2).getAdUrl()));
		
		
		index_sub_l_text_3.setText(listTop.get(3).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(3).getPicUrl(),index_sub_l_img_3);
		index_sub_l_img_3.setOnClickListener(new IndexOnClickListener(listTop.get(3).getToType(),listTop.get(3).getAdUrl()));
		
		
		index_sub_l_text_4.setText(listTop.get(4).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(4).getPicUrl(),index_sub_l_img_4);
		index_sub_l_img_4.setOnClickListener(new IndexOnClickListener(listTop.get(4).getToType(),listTop.get(4).getAdUrl()));
		
		// A null or empty product list keeps whatever adapter the grid already has.
		if (listPro != null&&listPro.size()>0) {
			IndexSubGridviewAdapter ad = new IndexSubGridviewAdapter(
					getActivity(), listPro);
			index_sub_pro_gridView.setAdapter(ad);
			//商品点击事件
			index_sub_pro_gridView.setOnItemClickListener(
					new AdapterView.OnItemClickListener() {
			        @Override
			        public void onItemClick(AdapterView<?> parent, View view,
			                                int position, long rowid) {
			        	// The cast relies on the grid adapter returning HotSaleProVo items.
			        	HotSaleProVo item=(HotSaleProVo)parent.getItemAtPosition(position);
			        	toNextActivity(item.getToType(),item.getAdUrl());
			        }
			    });
			
			// Focus is moved onto the top image after the grid is filled, which keeps focus off
			// the new grid.
			index_sub_top_img.setFocusable(true);
			index_sub_top_img.setFocusableInTouchMode(true);
			index_sub_top_img.requestFocus();
		}
	}
	
	/**
	 * 侦听器
	 *
	 */
	class IndexOnClickListener implements View.OnClickListener{
		/**
		 * The target type and payload are captured per tile and passed unchanged to toNextActivity
		 * on click.
		 */
		private int toType;
		private String data;
		public IndexOnClickListener(int toType,String data){
			this.toType=toType;
			this.data=data;
		}
		@Override
		public void onClick(View arg0) {
			toNextActivity(toType,data);
		}
	}

	/**
	 * 跳转页面
	 * 
	 * @param toType
	 * @param adUrl
	 */
	public void toNextActivity(int toType, String adUrl) {
		// toType 0, 2 and 3 open GoodsListActivity, 1 opens GoodsPhoneDetailActivity and 4 opens
		// GoodsFuritDetailActivity. Any other value does nothing. For example, toType 3 with adUrl
		// "x" starts GoodsListActivity with the extra data="x".
		switch (toType) {
		case 0:
			Intent i0 = new Intent(getActivity(), GoodsListActivity.class);
			i0.putExtra("data", adUrl);
			startActivity(i0);
			break;
		case 1:
			Intent i1 = new Intent(getActivity(), GoodsPhoneDetailActivity.class);
			i1.putExtra("data", adUrl);
			startActivity(i1);
			break;
		case 2:
			Intent i2 = new Intent(getActivity(), GoodsListActivity.class);
			i2.putExtra("data", adUrl);
			startActivity(i2);
			break;
		case 3:
			Intent i3 = new Intent( getActivity(), GoodsListActivity.class);
			i3.putExtra("data", adUrl);
			startActivity(i3);
			break;
		case 4:
			Intent i4 = new Intent( getActivity(), GoodsFuritDetailActivity.class);
			i4.putExtra("data", adUrl);
			startActivity(i4);
			break;
		}
	}
	
	
	/**
	 * It has the same behaviour as the anonymous grid listener: the tapped HotSaleProVo's toType
	 * and adUrl go to toNextActivity.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener{
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long rowid) {
			HotSaleProVo item=(HotSaleProVo)parent.getItemAtPosition(position);
        	toNextActivity(item.getToType(),item.getAdUrl());
			
		}
		
	}
}
