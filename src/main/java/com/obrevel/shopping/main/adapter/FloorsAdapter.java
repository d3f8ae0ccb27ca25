/*
 * Adds no behaviour of its own: the constructor passes the context and list straight to
 * IndexSubGridviewAdapter, so all cell building and item lookup happen in that parent.
 */
package com.obrevel.shopping.main.adapter;

import android.content.Context;

import com.obrevel.shopping.index.adapter.IndexSubGridviewAdapter;
import com.obrevel.shopping.main.bean.HotSaleProVo;

import java.util.List;

/**
 * 楼层商品适配器: a floor's products show picture, name, current and struck original price, as the
 * sub-page grid does; getItem returns the HotSaleProVo.
 */
public class FloorsAdapter extends IndexSubGridviewAdapter {

	public FloorsAdapter(Context context, List<HotSaleProVo> mList) {
		super(context, mList);
	}
}
