/*
 * Only forwards its context and list to IndexSubGridviewAdapter, the same parent FloorsAdapter
 * uses, so any change to how those cells render changes both grids.
 */
package com.obrevel.shopping.main.adapter;

import android.content.Context;

import com.obrevel.shopping.index.adapter.IndexSubGridviewAdapter;
import com.obrevel.shopping.main.bean.HotSaleProVo;

import java.util.List;

/**
 * 热销商品适配器: hot-sale cells show picture, name, current and struck original price, as the
 * sub-page grid does; getItem returns the HotSaleProVo.
 */
public class HotSaleAdapter extends IndexSubGridviewAdapter {

	public HotSaleAdapter(Context context, List<HotSaleProVo> mList) {
		super(context, mList);
	}
}
