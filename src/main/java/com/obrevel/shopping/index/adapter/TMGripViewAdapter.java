/*
 * Adapts a list of HotSaleProVo items to grid cells that each show only the item's picture, loaded
 * through the shared ImageLoader. Recycled cells are reused through a Holder kept as the view tag.
 */
package com.obrevel.shopping.index.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

/**
 * 特卖适配器
 *
 */
public  class TMGripViewAdapter extends BaseAdapter{
	private Context context;
	private List<HotSaleProVo> mList;
	public TMGripViewAdapter(Context context,List<HotSaleProVo>  mList){
		this.context=context;
		this.mList=mList;
	}
	@Override
	public int getCount() {
		// A null list reports zero cells, so getView never runs against it.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList==null?null:mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All items share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent){
		Holder holder;
		// A cell is inflated only when no recycled view is given, and its ImageView is cached in
		// the Holder.
		if(convertview==null){
			holder=new Holder();
			convertview=LayoutInflater.from(context).inflate(R.layout.index_teimai_item,null);
			holder.img=(ImageView)convertview.findViewById(R.id.index_teimai_item_img);
			convertview.setTag(holder);
		}else{
			holder=(Holder)convertview.getTag();
		}
		HotSaleProVo vo=mList.get(position);
		// A null item is only logged, so a recycled cell keeps its earlier picture.
		if(vo!=null){
			//加载图片
			ImageLoader.getInstance().displayImage(vo.getPicUrl(), holder.img);
		}else{
			Log.v("IndexActivity","特卖适配器没有加载到图片");
		}
		return convertview;

	}
	class Holder{
		private ImageView img;
	}
}
