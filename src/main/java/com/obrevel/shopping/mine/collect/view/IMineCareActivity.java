/*
 * Contract both collection screens implement to receive a parsed collection list.
 */
package com.obrevel.shopping.mine.collect.view;

import com.obrevel.shopping.mine.collect.bean.WebCollectVo;

import java.util.List;

public interface IMineCareActivity {

	void initCollectList(List<WebCollectVo> collectList);
}
