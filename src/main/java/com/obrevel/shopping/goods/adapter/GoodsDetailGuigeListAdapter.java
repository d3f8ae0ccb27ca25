/*
 * Renders one block per WebGoodsGuigeVo group. Each block shows the G value as a heading and a
 * nested ListView that lists the group's props through GoodsDetailGuigeAdapter. The presenter is
 * handed on unchanged to each inner adapter.
 */
package com.obrevel.shopping.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.goods.bean.WebGoodsGuigeVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailGuigePresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;

public class GoodsDetailGuigeListAdapter extends BaseAdapter{

	private Context mContext;
	private List<WebGoodsGuigeVo> dataList;
	private GoodsDetailGuigePresenter presenter;
	
	public GoodsDetailGuigeListAdapter(Context mContext,List<WebGoodsGuigeVo> dataList,GoodsDetailGuigePresenter presenter){
		this.mContext = mContext;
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
		
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_goods_guige_list, null);
			
			holder.mine_shopping_guige_name = (TextView)convertView.findViewById(R.id.mine_shopping_guige_lsit_name);
			holder.mine_shopping_guige_list= (ListView)convertView.findViewById(R.id.mine_shopping_guige_list);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		WebGoodsGuigeVo gds = dataList.get(position);
		holder.mine_shopping_guige_name.setText(gds.getGValue());
		// A new inner adapter is built on every bind, so a recycled block shows the props of the
		// group now at this position rather than those of the group it showed before.
		GoodsDetailGuigeAdapter adapter = new GoodsDetailGuigeAdapter(mContext, gds.getProps(),presenter);
		holder.mine_shopping_guige_list.setAdapter(adapter);
		
		// Called after setAdapter, so the height adjustment works on the new group's rows.
		SceneUtil.setListViewHeight(holder.mine_shopping_guige_list);
		return convertView;		
	}
	
	/**
	 * Caches the heading and the nested list of one block; the Holder is stored as the view's tag.
	 */
	private class Holder {
		private TextView mine_shopping_guige_name;
		private ListView mine_shopping_guige_list;
		
	}
}
