/*
 * Runs the search screen: the user types a keyword, GoodsListActivity is opened with "keyword="
 * plus that text, and this screen finishes. It also keeps a history of SearchDataInfo rows in a
 * store reached through mApplication.getFd(), shown newest first. mList is both the adapter's data
 * and an in-memory copy of that table; each change updates mList, calls notifyDataSetChanged and
 * writes the store. list_layout is hidden whenever the history is empty.
 */
package com.obrevel.shopping.index.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.allclassify.controller.ClearEditText;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.bean.SearchDataInfo;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.index.adapter.SearchListAdapter;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.bean.PicSliderVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.CommonTools;

import java.util.List;

public class SearchActivity extends WzActivity implements View.OnClickListener,AdapterView.OnItemClickListener, SearchListAdapter.OnDeleteSearchDateListener,IindexView {
	private LinearLayout activity_back;
	private ClearEditText mEditText = null;
	private List<SearchDataInfo> mList;
	private SearchDataInfo tempInfo;
	private Button clear_data;
	private LinearLayout list_layout;
	private TextView search_button = null;
	private ListView search_list;
	private SearchListAdapter adapter;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		// The views are looked up first, because setListener and initView both use these fields.
		findViewById();
		setListener();
		initView();
	}
	
	@Override
	protected void findViewById() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		mEditText = (ClearEditText) findViewById(R.id.filter_edit);
		search_button = (TextView) findViewById(R.id.search_button);
		list_layout = (LinearLayout) findViewById(R.id.list_layout);
		clear_data = (Button) findViewById(R.id.clear_data);
		search_list = (ListView) findViewById(R.id.search_list);
	}

	@Override
	protected void initView() {
		initBackView();
		mEditText.requestFocus();
		// Loaded as "id desc", so the newest saved search sits at index 0, matching where new
		// searches are inserted in onClick.
		mList = mApplication.getFd().findAll(SearchDataInfo.class, "id desc");
		adapter = new SearchListAdapter(mContext, mList);
		search_list.setAdapter(adapter);
		search_list.setOnItemClickListener(this);
		adapter.setOnDeleteSearchDateListener(this);
		if (mList.size() > 0) {
			list_layout.setVisibility(View.VISIBLE);
		} else {
			list_layout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListener() {
		search_button.setOnClickListener(this);
		clear_data.setOnClickListener(this);
		activity_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back:
			finish();
			break;
		case R.id.search_button:
			// Input that CommonTools.isNull treats as empty after trimming only shows a toast;
			// nothing is searched or saved.
			if (!CommonTools.isNull(mEditText.getText().toString().trim())) {
				String keyword = mEditText.getText().toString().trim();
				// renderSearch starts the goods list and calls finish(), but the rest of this
				// branch still runs in the same call, so the keyword is still recorded below.
				renderSearch("keyword=" + keyword);
				boolean flag = false;
				// Duplicates are checked against the store, not mList, by exact match of the
				// trimmed text. For example, if "shoes" is already saved it is not saved again and
				// keeps its old position.
				List<SearchDataInfo> list = mApplication.getFd().findAll(SearchDataInfo.class, "id desc");
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getContent().equals(mEditText.getText().toString().trim())) {
						flag = true;
					}
				}
				if (!flag) {
					tempInfo = new SearchDataInfo();
					list_layout.setVisibility(View.VISIBLE);
					tempInfo.setContent(mEditText.getText().toString().trim());
					// Inserted at the front to keep mList in the same newest-first order as the
					// "id desc" query.
					mList.add(0, tempInfo);
					adapter.notifyDataSetChanged();
					mApplication.getFd().save(tempInfo);
				}
				mEditText.setText("");
			} else {
				CommonTools.showShortToast(mContext, "请输入你要搜索的内容");
			}
			break;
		case R.id.clear_data:
			showDialog();
			break;
		default:
			break;
		}

	}

	/**
	 * 提示用户是否清除搜索历史记录
	 */
	private void showDialog() {
		// Asks before clearing: OK deletes every stored row, empties mList and hides the list;
		// Cancel only closes the dialog.
		dialog = new Dialog(mContext, R.style.MyDialogStyle);
		dialog.setContentView(R.layout.exit_dialog);
		TextView tv = ((TextView) dialog.findViewById(R.id.message));
		tv.setText("清除搜索历史记录？");
		dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
				mApplication.getFd().deleteAll(SearchDataInfo.class);
				adapter.notifyDataSetChanged();
				list_layout.setVisibility(View.GONE);
				mList.clear();
			}
		});
		dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		dialog.show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Set after show(), at 75% of the screen width; for example, a 1080 px wide screen gives
		// an 810 px dialog.
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.75);
		dialog.getWindow().setAttributes(params);
	}

	@Override
	public void setOnDeleteSearchDateListener(int position) {
		// Deleting one entry rewrites the whole table: it is cleared, then every remaining mList
		// entry is saved again oldest first, so the newest keeps the highest id for "id desc".
		// position must be a valid index into mList.
		mApplication.getFd().deleteAll(SearchDataInfo.class);
		mList.remove(position);
		if (mList.size() == 0) {
			list_layout.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
		for (int i = mList.size() - 1; i >= 0; i--) {
			mApplication.getFd().save(mList.get(i));
		}
	}
	@Override
	public void renderIndex(IndexVo indexVo) {

	}

	@Override
	public void renderIndexSub(List<PicSliderVo> listTop, List<HotSaleProVo> listPro) {

	}

	@Override
	public void renderSearch(String msg) {
		// The query string travels under "data" as "keyword=" plus the text, for example
		// "keyword=shoes".
		Bundle bundle = new Bundle();
		bundle.putString("data", msg);
		openActivity(GoodsListActivity.class, bundle);
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
		// The position indexes mList directly, because the adapter shows mList in the same order.
		renderSearch("keyword=" + mList.get(position).getContent());
	}
}
