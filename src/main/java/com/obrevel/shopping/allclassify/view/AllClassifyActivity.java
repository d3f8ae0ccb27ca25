/*
 * Screen with a search box and a fixed list of six categories. Both start GoodsListActivity with a
 * "data" extra that holds either "keyword=<text>" or "cateId=<n>". onCreate sets the layout, finds
 * the views, attaches listeners and fills the list, in that order, because the later steps use the
 * fields the lookup fills.
 */
package com.obrevel.shopping.allclassify.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.allclassify.controller.ClearEditText;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.CommonTools;

/**
 * 所有分类: a search box and the home page's category tabs. Both open the goods list: of the
 * keyword, or of the category (cateId 1 to 6, the sub-tabs' "01" to "06").
 */
public class AllClassifyActivity extends WzActivity implements AdapterView.OnItemClickListener {

	/**
	 * The categories of the home sub-tabs, in their order there.
	 */
	private static String[] classifies = {"手机", "电脑", "配件", "营业厅", "分期购", "生活馆"};

	private ClearEditText mEditText;
	private TextView search_button;
	private ListView classify_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_classify_activity);
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		mEditText = (ClearEditText) findViewById(R.id.filter_edit);
		search_button = (TextView) findViewById(R.id.search_button);
		classify_list = (ListView) findViewById(R.id.classify_list);
	}

	@Override
	protected void initView() {
		initBackView();
		// Row positions follow the array order, which onItemClick turns into the cateId.
		classify_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, classifies));
	}

	@Override
	protected void setListener() {
		search_button.setOnClickListener(this);
		classify_list.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the back view, so this call keeps back working on this screen.
		super.onClick(v);
		if (v.getId() == R.id.search_button) {
			// Trimming means spaces around the text never reach the query, and a box holding only
			// spaces is checked as empty text.
			String keyword = mEditText.getText().toString().trim();
			if (CommonTools.isNull(keyword)) {
				CommonTools.showShortToast(mContext, "请输入你要搜索的内容");
			} else {
				openGoodsList("keyword=" + keyword);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions start at zero, so the first row (手机) sends cateId=1 and the last row (生活馆)
		// sends cateId=6.
		openGoodsList("cateId=" + (position + 1));
	}

	/**
	 * Opens the goods list the way the search screen does: "data" holds the query.
	 */
	private void openGoodsList(String query) {
		Bundle bundle = new Bundle();
		bundle.putString("data", query);
		openActivity(GoodsListActivity.class, bundle);
	}
}
