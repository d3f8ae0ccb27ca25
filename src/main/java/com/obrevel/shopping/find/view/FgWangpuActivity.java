/*
 * Fragment whose onCreateView inflates fg_wangpu and binds its ListView to a new WangpuAdapter
 * each time the view is created.
 */
package com.obrevel.shopping.find.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrevel.shopping.find.adapter.WangpuAdapter;
import com.obrevel.shopping.main.controller.R;

/**
 * 关注网点: fragment showing the fixed WangpuAdapter shop rows; it loads nothing.
 */
public class FgWangpuActivity extends BaseIndexFragment {

	private ListView lv_wangpu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fg_wangpu, null);
		lv_wangpu = (ListView) view.findViewById(R.id.listview_wangpu);
		// getActivity is non-null here because onCreateView runs only while the fragment is
		// attached.
		lv_wangpu.setAdapter(new WangpuAdapter(getActivity()));
		return view;
	}

}
