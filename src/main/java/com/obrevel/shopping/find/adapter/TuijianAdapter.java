/*
 * Binds a list of EsGoodsVo goods to ListView rows, showing each item's name and price and an
 * image shown through the ImageLoader singleton. The list is kept by reference as passed to the
 * constructor, so items the caller adds to it later appear once the list view redraws. A row is
 * inflated only when ListView passes no view to reuse. Its child views are then cached in a
 * ViewHolder stored as the view's tag.
 */
package com.obrevel.shopping.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class TuijianAdapter extends BaseAdapter {

	private Context context;
	private List<EsGoodsVo> mLists;
	private FinalBitmap fb;
	private  LayoutInflater inflater;
	
	public TuijianAdapter(Context context, List<EsGoodsVo> gLists,
			FinalBitmap fb) {
		super();
		this.mLists = gLists;
		this.context = context;
		
		this.inflater=LayoutInflater.from(context);
		this.fb = fb;
	}

	@Override
	public int getCount() {
		
		// A null list counts as empty, so ListView never asks getView for a row in that case.
		return mLists==null ? 0 : mLists.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mLists==null ? null : mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(view==null){
			view=inflater.inflate(R.layout.tuijian_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tjImg = (ImageView) view.findViewById(R.id.image_tuijian);
			viewHolder.tjName = (TextView) view.findViewById(R.id.lv_tuijian_name);
			viewHolder.tjPrice = (TextView) view.findViewById(R.id.lv_down_tuijian);
			viewHolder.tjHaoPing = (TextView) view.findViewById(R.id.lv_tuijian_haoping);
			view.setTag(viewHolder);
		}else{
			// Only views first built by this method come back here, so the tag is always the
			// holder set when the view was inflated.
			viewHolder=(ViewHolder) view.getTag();
		}
		
		EsGoodsVo good = mLists.get(position);
		if(good != null){
	 		viewHolder.tjName.setText(good.getGoodsName());
		 	// The value from getPrice is appended directly after the currency sign.
		 	viewHolder.tjPrice.setText("￥"+good.getPrice());
		 	ImageLoader.getInstance().displayImage("http://pic.shop.example/A/1413d!1442972139416.png_350x350.png", viewHolder.tjImg);
		 	
		}
		
		return view;
	}
	
	class ViewHolder{
		private ImageView tjImg;
		private TextView tjName;
		private TextView tjPrice;
		private TextView tjHaoPing;
	}

}
