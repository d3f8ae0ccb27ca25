/*
 * Builds its view from the gouyou_message layout and binds the list to a new GYMesAdapter made
 * with the host activity as context, once for each view creation.
 */
package com.obrevel.shopping.gouyou.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrevel.shopping.gouyou.adapter.GYMesAdapter;
import com.obrevel.shopping.main.controller.R;

/**
 * 购友消息: fragment showing the fixed GYMesAdapter message rows; it loads nothing.
 */
public class GouYouMessageActivity extends Fragment {

	private ListView lv_gouyou_message;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so layout params on the XML root are not resolved against
		// the container.
		View view = inflater.inflate(R.layout.gouyou_message, null);
		lv_gouyou_message = (ListView) view.findViewById(R.id.listview_gouyou_message);
		lv_gouyou_message.setAdapter(new GYMesAdapter(getActivity()));
		return view;
	}

}
