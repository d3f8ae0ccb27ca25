package com.obrevel.shopping.main.adapter;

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

/**
 * 楼层商品适配器: a floor's products with picture, name, tag, current and struck original price.
 */
public class FloorsAdapter extends BaseAdapter {
	private Context context;
	private List<HotSaleProVo> mList;

	public FloorsAdapter(Context context, List<HotSaleProVo> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// The floor click listener casts the item to HotSaleProVo.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.index_floor_gridview_item, null);
			holder.floor_item_img = (ImageView) convertView.findViewById(R.id.floor_item_img);
			holder.floor_item_name = (TextView) convertView.findViewById(R.id.floor_item_name);
			holder.floor_item_tag = (TextView) convertView.findViewById(R.id.floor_item_tag);
			holder.floor_item_price = (TextView) convertView.findViewById(R.id.floor_item_price);
			holder.floor_item_oldprice = (TextView) convertView.findViewById(R.id.floor_item_oldprice);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		HotSaleProVo vo = mList.get(position);
		ImageLoader.getInstance().displayImage(vo.getPicUrl(), holder.floor_item_img);
		holder.floor_item_name.setText(vo.getPicName());
		holder.floor_item_tag.setText(vo.getPicTag());
		holder.floor_item_price.setText("¥" + vo.getPayPrice());
		holder.floor_item_oldprice.setText("¥" + vo.getPrice());
		SceneUtil.ShowOldPrice(holder.floor_item_oldprice);
		return convertView;
	}

	class Holder {
		private ImageView floor_item_img;
		private TextView floor_item_name;
		private TextView floor_item_tag;
		private TextView floor_item_price;
		private TextView floor_item_oldprice;
	}
}
