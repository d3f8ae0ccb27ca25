/*
 * Adapts a list of HotSaleProVo items to store grid cells that show a picture, a title from
 * getPicName and a text from getPicTag. Recycled cells are reused through a Holder kept as the
 * view tag, and the shared ImageLoader loads each picture.
 */
package com.obrevel.shopping.index.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

/**
 * 店铺适配器
 *
 */
public  class StoreGripViewAdapter extends BaseAdapter{
	private Context context;
	private List<HotSaleProVo> mList;
	public StoreGripViewAdapter(Context context,List<HotSaleProVo>  mList){
		this.context=context;
		this.mList=mList;
	}
	@Override
	public int getCount() {
		// A null list reports zero cells, so getView is not asked for positions then.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList==null?null:mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids do not tell cells apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		Holder holder;
		// A cell is inflated only when no recycled view is given. Its child views are found once
		// and cached in the Holder.
		if(convertview==null){
			holder=new Holder();
			convertview=LayoutInflater.from(context).inflate(R.layout.index_store_gridview_item,null);
			holder.index_store_item_img =(ImageView)convertview.findViewById(R.id.index_store_item_img);
			holder.index_store_item_name=(TextView)convertview.findViewById(R.id.index_store_item_name);
			holder.index_store_item_text=(TextView)convertview.findViewById(R.id.index_store_item_text);
			convertview.setTag(holder);
		}else{
			holder=(Holder)convertview.getTag();
		}
		HotSaleProVo vo=mList.get(position);
		// A null item is only logged, and a recycled cell keeps whatever it showed before.
		if(vo!=null){
			//加载图片
			ImageLoader.getInstance().displayImage(vo.getPicUrl(), holder.index_store_item_img);
			//标题
			holder.index_store_item_name.setText(vo.getPicName());
			//加载文字
			holder.index_store_item_text.setText(vo.getPicTag());
		}else{
			Log.v("IndexActivity","店铺适配器没有加载到图片");
		}
		return convertview;


	}
	class Holder{
		private ImageView index_store_item_img;
		private TextView index_store_item_name;
		private TextView index_store_item_text;

	}
}
