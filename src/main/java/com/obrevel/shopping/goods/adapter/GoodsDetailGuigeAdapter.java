/*
 * Renders WebGoodsGuigeVo rows: each row shows the prop value as a name and the V value as
 * content, on alternately shaded backgrounds. GoodsDetailGuigeListAdapter builds one of these per
 * group for its nested lists.
 */
package com.obrevel.shopping.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.goods.bean.WebGoodsGuigeVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailGuigePresenter;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class GoodsDetailGuigeAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<WebGoodsGuigeVo> dataList;
	private GoodsDetailGuigePresenter presenter;
	
	public GoodsDetailGuigeAdapter(Context context,List<WebGoodsGuigeVo> dataList,GoodsDetailGuigePresenter presenter){
		this.inflater = LayoutInflater.from(context);
		this.dataList = dataList;
		this.presenter = presenter;
	}
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("ResourceAsColor") 
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Each row view is inflated once and its two text views are cached in a Holder tag, so
		// recycled rows skip the lookups.
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.activity_goods_goodspinglun_item, null);
			
			holder.mine_shopping_guige_name = (TextView)convertView.findViewById(R.id.mine_shopping_guige_name);
			holder.mine_shopping_guige_content= (TextView)convertView.findViewById(R.id.mine_shopping_guige_content);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		WebGoodsGuigeVo gds = dataList.get(position);
		holder.mine_shopping_guige_name.setText(gds.getPropValue());
		holder.mine_shopping_guige_content.setText(gds.getVValue());
		
		// The background is set in both branches on every bind, because a recycled view keeps its
		// old colour. Position 0 is #f5f5f5, position 1 is white, and position 2 is #f5f5f5 again.
		if(position%2==0){
			convertView.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}else{
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		
		return convertView;
				
	}
	
	
	/**
	 * Caches the two text views of one inflated row.
	 */
	private class Holder {
		private TextView mine_shopping_guige_name;
		private TextView mine_shopping_guige_content;
		
	}


}
