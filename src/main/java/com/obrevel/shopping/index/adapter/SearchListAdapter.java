/*
 * Adapter over a caller-owned list of SearchDataInfo: each row shows the entry's content and a
 * delete icon whose click passes the row position to the registered OnDeleteSearchDateListener.
 * The adapter never removes anything itself; whoever handles the click must change the list and
 * refresh the adapter.
 */
package com.obrevel.shopping.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevel.shopping.goods.bean.SearchDataInfo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

/**
 * 搜索历史适配器: one row per stored keyword with a delete button that reports the row's
 * position to the listener.
 */
public class SearchListAdapter extends BaseAdapter {

	/**
	 * Told which history row the user asked to delete.
	 */
	public interface OnDeleteSearchDateListener {
		void setOnDeleteSearchDateListener(int position);
	}

	private Context mContext;
	private List<SearchDataInfo> mList;
	private OnDeleteSearchDateListener mOnDeleteSearchDateListener;

	public SearchListAdapter(Context context, List<SearchDataInfo> list) {
		mContext = context;
		// Keeps the caller's list reference, not a copy, so later changes to that list show after
		// notifyDataSetChanged.
		mList = list;
	}

	public void setOnDeleteSearchDateListener(OnDeleteSearchDateListener listener) {
		mOnDeleteSearchDateListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows instead of failing.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an entry's id shifts when an earlier entry is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Inflates and looks up the two views only for a new row; a recycled row reuses the Holder
		// stored in its tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.search_list_item, null);
			holder.search_item_content = (TextView) convertView.findViewById(R.id.search_item_content);
			holder.search_item_delete = (ImageView) convertView.findViewById(R.id.search_item_delete);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.search_item_content.setText(mList.get(position).getContent());
		// Set on every bind, so a recycled row reports its current position.
		holder.search_item_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is the final parameter captured at bind time; a listener must be set
				// before the first click arrives.
				mOnDeleteSearchDateListener.setOnDeleteSearchDateListener(position);
			}
		});
		return convertView;
	}

	class Holder {
		private TextView search_item_content;
		private ImageView search_item_delete;
	}
}
