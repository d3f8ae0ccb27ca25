/*
 * Adapts a list of HotSaleProVo items to grid cells that show a picture, a name, the current price
 * and the original price. getView reuses recycled cells through a Holder kept as the view tag and
 * fills each cell from the item at that position. The shared ImageLoader loads the picture.
 */
package com.obrevel.shopping.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;

public class IndexSubGridviewAdapter extends BaseAdapter {
	private Context context;
	public IndexSubGridviewAdapter(Context context,List<HotSaleProVo> mList) {
		this.context=context;
		this.mList=mList;
	}
	private List<HotSaleProVo> mList;
	@Override
	public int getCount() {
		// A null list reports zero cells, so getView is never asked for a position in that case.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList==null?null:mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell cells apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A cell is inflated only when no recycled view is given. Its child views are looked up
		// once and kept in the Holder.
		if(convertView==null){
			holder=new Holder();
			convertView=LayoutInflater.from(context).inflate(R.layout.index_sub_gridview_item,null);
			holder.index_sub_item_img=(ImageView)convertView.findViewById(R.id.index_sub_item_img);
			holder.index_sub_item_text=(TextView)convertView.findViewById(R.id.index_sub_item_text);
			holder.index_sub_item_price=(TextView)convertView.findViewById(R.id.index_sub_item_price);
			holder.index_sub_item_oldprice=(TextView)convertView.findViewById(R.id.index_sub_item_oldprice);
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}
		HotSaleProVo vo=mList.get(position);
		// A null item leaves a recycled cell showing the values it had before.
		if(vo!=null){
			//加载图片
			ImageLoader.getInstance().displayImage(vo.getPicUrl(), holder.index_sub_item_img);
			//加载文字
			holder.index_sub_item_text.setText(vo.getPicName());
			//现价
			holder.index_sub_item_price.setText("¥"+vo.getPayPrice());
			//原价
			holder.index_sub_item_oldprice.setText("¥"+vo.getPrice());
			// Prices are shown as ¥ followed by the value's string form: a price of 29.9 becomes
			// "¥29.9". The original-price view is then passed to SceneUtil.
			SceneUtil.ShowOldPrice(holder.index_sub_item_oldprice);
		}
		return convertView;
	}
	class Holder{
		private ImageView index_sub_item_img;
		private TextView index_sub_item_text;
		private TextView index_sub_item_price;
		private TextView index_sub_item_oldprice;
	}
}
