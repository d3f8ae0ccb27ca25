/*
 * Fragment that shows the fixed names in a one-line-per-item list: onCreateView binds an
 * ArrayAdapter over the sorted copy that sortByFirstLetter returns.
 */
package com.obrevel.shopping.gouyou.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obrevel.shopping.gouyou.model.KeySort;
import com.obrevel.shopping.gouyou.model.LanguageComparator_EN;
import com.obrevel.shopping.main.controller.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的购友: fragment listing the fixed friends of the message tab, sorted by first letter; it
 * loads nothing.
 */
public class WodegouyouMessage extends Fragment {

	/**
	 * Static, so every instance shares this array; sortByFirstLetter sorts a copy, so this order
	 * is never changed.
	 */
	private static String[] friends = {"在这里脱离单生狗", "Hello", "打望", "大王",
			"未来的你", "一千个伤心的理由", "哎", "Alex", "这边"};

	private ListView lv_wodegouyou;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.wodegouyou_message, null);
		lv_wodegouyou = (ListView) view.findViewById(R.id.listview_wodegouyou);
		lv_wodegouyou.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, sortByFirstLetter()));
		return view;
	}

	/**
	 * The sort key is a name's first letter, compared without case; names sharing it keep their
	 * order.
	 */
	private List<String> sortByFirstLetter() {
		final KeySort<String, String> keySort = new KeySort<String, String>() {
			@Override
			public String getKey(String name) {
				// substring(0, 1) needs a name of at least one character; an empty name would
				// throw StringIndexOutOfBoundsException.
				return name.substring(0, 1);
			}
		};
		final LanguageComparator_EN comparator = new LanguageComparator_EN();
		// Copied into an ArrayList because Arrays.asList is backed by the static array, and
		// sorting that view would reorder friends itself.
		List<String> names = new ArrayList<String>(Arrays.asList(friends));
		Collections.sort(names, new Comparator<String>() {
			@Override
			public int compare(String name1, String name2) {
				// Only the one-character keys reach LanguageComparator_EN, so the rest of each
				// name never affects the order.
				return comparator.compare(keySort.getKey(name1), keySort.getKey(name2));
			}
		});
		return names;
	}

}
