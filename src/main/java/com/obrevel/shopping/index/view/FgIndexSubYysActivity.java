/*
 * Shows a sub-page of the shopping index: one large top picture, four captioned side pictures and
 * a product grid, all loaded through IndexPresenter with the code "04". onCreateView inflates the
 * layout, binds the widgets, creates the presenter and then calls initView, which requests the
 * data and hooks pull-to-refresh to request it again. The data is drawn by renderIndexSub, the
 * IindexView callback that takes the slider list and the product list. Every tap, on a picture or
 * on a grid cell, goes through toNextActivity, which picks the next screen from an integer toType
 * and passes a string as the "data" extra.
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
 * Implements IindexView so that IndexPresenter, which is built with this fragment, can call back
 * into renderIndexSub.
 */
public class FgIndexSubYysActivity  extends BaseIndexFragment implements IindexView {
	/**
	 * 首页商品展示
	 */
	private WzGridView index_sub_pro_gridView;
	/**
	 * Captions for the four side pictures; caption N shows the name of listTop entry N.
	 */
	private TextView  index_sub_l_text_1,index_sub_l_text_2,
	index_sub_l_text_3,index_sub_l_text_4;
	/**
	 * The side images show listTop entries 1 to 4, and index_sub_top_img shows entry 0.
	 */
	private ImageView index_sub_l_img_1,index_sub_l_img_2,index_sub_l_img_3,
	index_sub_l_img_4,index_sub_top_img;
	
	/**
	 * Built once in onCreateView and reused by the pull-to-refresh listener, so each refresh goes
	 * through the same presenter and the same view callbacks.
	 */
	private IndexPresenter presenter=null;
	private View mainView=null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.index_sub_activity,null);
		// Widgets are bound before the presenter exists, so the fields are already set when any
		// presenter callback reaches renderIndexSub.
		this.findViewById();
		presenter= new IndexPresenter(this);
		// initView uses the presenter, so it has to run after the presenter is assigned.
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
		index_sub_top_img =(ImageView) mainView.findViewById(R.id.index_sub_top_img);
		index_sub_pro_gridView =(WzGridView) mainView.findViewById(R.id.index_sub_pro_gridView);
	}

	
	protected void initView() {
		initEx(getActivity());
		// The first load. Results come back through renderIndexSub with the slider list and the
		// product list.
		this.presenter.getIndexDataSub("04");
		
		PullToRefreshLayout ptrLayout = (PullToRefreshLayout)mainView.findViewById(R.id.refresh_view);
		ptrLayout.setOnRefreshListener(new MyListener() {
			// 下拉刷新：重新取本页数据
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				presenter.getIndexDataSub("04");
				super.onRefresh(pullToRefreshLayout);
			}
		});
	}
	@Override
	public void renderSearch(String text) {
		
	}
	
	/**
	 * 渲染首页
	 */
	public void renderIndex(IndexVo index) {
		
	}
	
	public void renderIndexSub(List<PicSliderVo> listTop,
			List<HotSaleProVo> listPro) {
		
		// Indexes 0 to 4 are read below, so fewer than five entries draw nothing at all, not even
		// the grid. For example, four entries return here and leave the earlier content on screen.
		// Entries past index 4 are ignored.
		if (listTop==null || listTop.size()<5) {
			return;
		}
		//渲染第一个
		ImageLoader.getInstance().displayImage(listTop.get(0).getPicUrl(), index_sub_top_img);
		// Each listener captures toType and adUrl at render time, so a refresh replaces the tap
		// targets with the new values.
		index_sub_top_img.setOnClickListener(new IndexOnClickListener(
				listTop.get(0).getToType(),listTop.get(0).getAdUrl()));

		//渲染其他
		index_sub_l_text_1.setText(listTop.get(1).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(1).getPicUrl(), index_sub_l_img_1);
		index_sub_l_img_1.setOnClickListener(new IndexOnClickListener(
				listTop.get(1).getToType(),listTop.get(1).getAdUrl()));
		index_sub_l_text_2.setText(listTop.get(2).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(2).getPicUrl(), index_sub_l_img_2);
		index_sub_l_img_2.setOnClickListener(new IndexOnClickListener(
				listTop.get(2).getToType(),listTop.get(2).getAdUrl()));
		index_sub_l_text_3.setText(listTop.get(3).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(3).getPicUrl(), index_sub_l_img_3);
		index_sub_l_img_3.setOnClickListener(new IndexOnClickListener(
				listTop.get(3).getToType(),listTop.get(3).getAdUrl()));
		index_sub_l_text_4.setText(listTop.get(4).getPicName());
		ImageLoader.getInstance().displayImage(listTop.get(4).getPicUrl(), index_sub_l_img_4);
		index_sub_l_img_4.setOnClickListener(new IndexOnClickListener(
				listTop.get(4).getToType(),listTop.get(4).getAdUrl()));
		// With a null or empty product list the pictures are already drawn, but the grid keeps its
		// old adapter and the focus step below is skipped.
		if (listPro==null ||listPro.size()<=0) {
			return;
		}
		IndexSubGridviewAdapter adapter = new IndexSubGridviewAdapter(getActivity(), listPro);
		index_sub_pro_gridView.setAdapter(adapter);
		index_sub_pro_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowid) {
				// The cast works only if the adapter's getItemAtPosition results are the
				// HotSaleProVo objects from listPro.
				HotSaleProVo saleVo = (HotSaleProVo) parent.getItemAtPosition(position);
				toNextActivity(saleVo.getToType(), saleVo.getAdUrl());
			}
		});
		//渲染完成,顶部图片获取焦点
		index_sub_top_img.setFocusable(true);
		index_sub_top_img.setFocusableInTouchMode(true);
		index_sub_top_img.requestFocus();
	}
	
	
	/**
	 * Holds one picture's target pair, so that a tap replays toNextActivity with the values from
	 * render time.
	 */
	class IndexOnClickListener implements View.OnClickListener{

		private  int toType;
		private  String data;
		public IndexOnClickListener(int toType,String data){
			this.toType=toType;
			this.data=data;
		}
		@Override
		public void onClick(View v) {
			toNextActivity(toType,data);
		}
	}
	
	/**
	 * Maps toType to a screen: 0, 2 and 3 open GoodsListActivity, 1 opens GoodsPhoneDetailActivity
	 * and 4 opens GoodsFuritDetailActivity, each with data as the "data" extra. Any other value
	 * does nothing. For example, toType 2 starts GoodsListActivity.
	 */
	public void  toNextActivity(int  toType,String  data){
		switch (toType) {
		case 0:
			Intent toGoodsListIntent =new Intent(getActivity(), GoodsListActivity.class);
			toGoodsListIntent.putExtra("data", data);
			startActivity(toGoodsListIntent);
			break;
		case 1:
			Intent toPhoneIntent =new Intent(getActivity(), GoodsPhoneDetailActivity.class);
			toPhoneIntent.putExtra("data", data);
			startActivity(toPhoneIntent);
			break;
		case 2:
			Intent  hotelIntent =new Intent(getActivity(),GoodsListActivity.class);
			hotelIntent.putExtra("data", data);
			startActivity(hotelIntent);
			break;
		case 3:
			Intent  jipiaoIntent =new Intent(getActivity(),GoodsListActivity.class);
			jipiaoIntent.putExtra("data", data);
			startActivity(jipiaoIntent);
			break;
			
		case 4:
			Intent  fitDetailIntent =new Intent(getActivity(),GoodsFuritDetailActivity.class);
			fitDetailIntent.putExtra("data", data);
			startActivity(fitDetailIntent);
			break;	
		default:
			break;
		}
	}
	
	/**
	 * 点击监听事件
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener{

		/**
		 * Handles a tap the same way as the grid's inline listener: the tapped cell becomes a
		 * HotSaleProVo, and its toType and adUrl are routed.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
			HotSaleProVo saleVo = (HotSaleProVo) parent.getItemAtPosition(position);
			toNextActivity(saleVo.getToType(), saleVo.getAdUrl());
		}
		
		
	}
}
