/*
 * Lists a product's specification groups, up to six of them, from a WebGoodsSpecVo. Each row shows
 * a group name and a grid of that group's values through SpecValueListAdapter. Picking a value
 * highlights it, writes its key into defaultSpec as the chosen id for that row, and calls
 * presenter.getGoodsSpec(defaultSpec). The same defaultSpec object goes to every
 * SpecValueListAdapter, which reads the chosen ids from it to mark the selected cell.
 */
package com.obrevel.shopping.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.goods.bean.WebGoodsSpecVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailPresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.widgets.CustomGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpecListAdapter extends BaseAdapter{

	private Context   mContext;
	private List<String>  nameLists	;
	private List<Map<String,String>> mapLists;
	private WebGoodsSpecVo  defaultSpec;
	private GoodsDetailPresenter presenter;
	
	
	public SpecListAdapter(Context mContext,WebGoodsSpecVo defaultSpec,GoodsDetailPresenter presenter){
		this.mContext = mContext;
		this.defaultSpec = defaultSpec;
		// The two lists are filled together, so index n of both always describes the same group.
		nameLists = new ArrayList<String>(6);
		mapLists = new ArrayList<Map<String,String>>(6);
		
		// Slot n is kept only when its name is non-null and getSpecNum() is at least n. With
		// specNum 2, slots 1 and 2 are added and slots 3 to 6 are skipped even if they are named.
		// A skipped slot leaves no gap, so later slots move up.
		if(defaultSpec.getSpec1()!=null&&defaultSpec.getSpecNum()>0){
			nameLists.add(defaultSpec.getSpec1());
			mapLists.add(defaultSpec.getSpecMap1());
		}
		if(defaultSpec.getSpec2()!=null&&defaultSpec.getSpecNum()>1){
			nameLists.add(defaultSpec.getSpec2());
			mapLists.add(defaultSpec.getSpecMap2());
		}
		if(defaultSpec.getSpec3()!=null&&defaultSpec.getSpecNum()>2){
			nameLists.add(defaultSpec.getSpec3());
			mapLists.add(defaultSpec.getSpecMap3());
		}
		if(defaultSpec.getSpec4()!=null&&defaultSpec.getSpecNum()>3){
			nameLists.add(defaultSpec.getSpec4());
			mapLists.add(defaultSpec.getSpecMap4());
		}
		if(defaultSpec.getSpec5()!=null&&defaultSpec.getSpecNum()>4){
			nameLists.add(defaultSpec.getSpec5());
			mapLists.add(defaultSpec.getSpecMap5());
		}
		if(defaultSpec.getSpec6()!=null&&defaultSpec.getSpecNum()>5){
			nameLists.add(defaultSpec.getSpec6());
			mapLists.add(defaultSpec.getSpecMap6());
		}
		this.presenter = presenter;
	}
	@Override
	public int getCount() {
		return nameLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mapLists.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_goods_detail_spec_item, null);
			holder.spec_name = (TextView)convertView.findViewById(R.id.spec_name);
			holder.gd_spec = (CustomGridView)convertView.findViewById(R.id.gd_spec);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Map<String,String> map = mapLists.get(position);
		// With a null map, the label and the value grid are not refilled on this bind.
		if(map!=null){
			holder.spec_name.setText(nameLists.get(position)+":");
			// The row index passed here decides which chosen id the value adapter compares
			// against.
			SpecValueListAdapter adapter = new SpecValueListAdapter(mContext,defaultSpec,map,position);
			holder.gd_spec.setAdapter(adapter);
		}
		
		// Set on every bind, so a recycled row's listener reports the row it now shows.
		holder.gd_spec.setOnItemClickListener(new ItemClickListener(position));
	
		return convertView;
				
	}
	
	
	class Holder {
		public TextView spec_name;
		public CustomGridView gd_spec;
	}
	
	@SuppressLint("ResourceAsColor") 
	class ItemClickListener implements AdapterView.OnItemClickListener
	{
		private int listPosition;
		public ItemClickListener(int position){
			this.listPosition = position;
		}

		/**
		 * The tapped position is mapped to a key in the map's keySet order, which is the order
		 * SpecValueListAdapter uses to lay out the cells.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long rowid) {

			// Every other cell gets the unselected background and the tapped cell gets the
			// selected one, so only one value per group shows as chosen.
			for (int i = 0; i < parent.getCount(); i++) {
				if (i != position) {
					// getChildAt():获取GridView的item
					final View cview = parent.getChildAt(i);
					TextView unselectText = (TextView) cview.findViewById(R.id.goods_spec_value);
					unselectText.setBackgroundResource(R.drawable.spec_bg_d);
				}
			}
			TextView selectText = (TextView) view.findViewById(R.id.goods_spec_value);
			selectText.setBackgroundResource(R.drawable.spec_bg_s_red);
			//对itemId进行赋值
			defaultSpec.setSpecId(listPosition, (String) mapLists.get(listPosition).keySet().toArray()[position]);
			//重新进行Spec请求
			presenter.getGoodsSpec(defaultSpec);
		}
	}
}
