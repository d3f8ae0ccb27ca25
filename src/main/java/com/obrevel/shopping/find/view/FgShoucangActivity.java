/*
 * Fragment that inflates the favourites layout and attaches a ShoucangAdapter to its list, so the
 * adapter's fixed rows show as soon as the view is created.
 */
package com.obrevel.shopping.find.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrevel.shopping.find.adapter.ShoucangAdapter;
import com.obrevel.shopping.main.controller.R;

public class FgShoucangActivity extends BaseIndexFragment {
	
	private ListView lv_shoucang;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fg_shoucang, null);
		lv_shoucang = (ListView) view.findViewById(R.id.listview_shoucang);
		lv_shoucang.setAdapter(new ShoucangAdapter(getActivity()));
		return view;
	}
	
}
