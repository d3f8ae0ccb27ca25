/*
 * List adapter over WebGoodsQuestionVo: each row shows the question and the answer after the 问：
 * and 答： prefixes. The Holder tag pattern lets recycled rows skip inflating and view lookups.
 */
package com.obrevel.shopping.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.goods.bean.WebGoodsQuestionVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailQuestionPresenter;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

/**
 * 常见问题适配器: one row per question with its answer.
 */
public class GoodsDetailQuestionAdapter extends BaseAdapter {

	private Context mContext;
	private List<WebGoodsQuestionVo> dataList;

	/**
	 * The rows only show data, so the presenter is not kept.
	 */
	public GoodsDetailQuestionAdapter(Context mContext, List<WebGoodsQuestionVo> dataList, GoodsDetailQuestionPresenter presenter) {
		this.mContext = mContext;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView and getItem are not called for it.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			// The inflater is taken from mContext each time a new row is built.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_goods_detail_question_item, null);
			holder.goods_question_text = (TextView) convertView.findViewById(R.id.goods_question_text);
			holder.goods_answer_text = (TextView) convertView.findViewById(R.id.goods_answer_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		WebGoodsQuestionVo vo = dataList.get(position);
		// String concatenation turns a null question or answer into the text "null".
		holder.goods_question_text.setText("问：" + vo.getQuestion());
		holder.goods_answer_text.setText("答：" + vo.getAnswer());
		return convertView;
	}

	class Holder {
		private TextView goods_question_text;
		private TextView goods_answer_text;
	}
}
