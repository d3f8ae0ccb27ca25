/*
 * Shows the values of one specification group as cells, one cell per map entry, each displaying
 * that entry's value. The cell whose key equals the group's chosen id in defaultSpec gets the
 * selected background. listViewPos values 0 to 5 pick which chosen id the group compares against,
 * from getSpecId1 to getSpecId6.
 */
package com.obrevel.shopping.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.goods.bean.WebGoodsSpecVo;
import com.obrevel.shopping.main.controller.R;

import java.util.Map;
import java.util.Set;

public class SpecValueListAdapter extends BaseAdapter{

	private Context   mContext;
	private WebGoodsSpecVo  defaultSpec;
	private int listViewPos;
	private Map<String,String> map;
	
	public SpecValueListAdapter(Context mContext,WebGoodsSpecVo defaultSpec,Map<String,String> map,int listViewPos){
		this.mContext = mContext;
		this.map = map;
		this.defaultSpec = defaultSpec;
		this.listViewPos = listViewPos;
	}
	@Override
	public int getCount() {
		return map.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions map to keys in the keySet's iteration order. SpecListAdapter's click handler
		// uses the same order, so position n names the same key in both places.
		Set<String> set = map.keySet();
		Object[] arry=set.toArray();  
		return arry[position];
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_goods_detail_spec_item_item, null);
			holder.goods_spec_value = (TextView)convertView.findViewById(R.id.goods_spec_value);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		//取出list键
		Set<String> set = map.keySet();
		Object[] arry=set.toArray(); 
		// If the keys iterate as "a" then "b", with labels "Red" and "Blue", position 1 shows
		// "Blue" and is compared against key "b".
		holder.goods_spec_value.setText(map.get(arry[position]));
		
		// The comparison ignores case. The group's chosen id must be non-null, because
		// equalsIgnoreCase is called on it. Both branches set a background, so a recycled cell
		// loses any old highlight; a listViewPos outside 0 to 5 sets no background.
		switch(listViewPos){
		case 0:
			//与Key值相同,认为是主选择的值
			if(defaultSpec.getSpecId1().equalsIgnoreCase((String)arry[position])){
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_s_red);
			}else{
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_d);
			}
			break;
		case 1:
			//与Key值相同,认为是主选择的值
			if(defaultSpec.getSpecId2().equalsIgnoreCase((String)arry[position])){
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_s_red);
			}else{
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_d);
			}
			break;
		case 2:
			//与Key值相同,认为是主选择的值
			if(defaultSpec.getSpecId3().equalsIgnoreCase((String)arry[position])){
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_s_red);
			}else{
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_d);
			}
			break;
		case 3:
			//与Key值相同,认为是主选择的值
			if(defaultSpec.getSpecId4().equalsIgnoreCase((String)arry[position])){
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_s_red);
			}else{
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_d);
			}
			break;
		case 4:
			//与Key值相同,认为是主选择的值
			if(defaultSpec.getSpecId5().equalsIgnoreCase((String)arry[position])){
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_s_red);
			}else{
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_d);
			}
			break;
		case 5:
			//与Key值相同,认为是主选择的值
			if(defaultSpec.getSpecId6().equalsIgnoreCase((String)arry[position])){
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_s_red);
			}else{
				holder.goods_spec_value.setBackgroundResource(R.drawable.spec_bg_d);
			}
			break;
		}
		return convertView;		
	}
	
	
	class Holder {
		public TextView goods_spec_value;
	}

}
