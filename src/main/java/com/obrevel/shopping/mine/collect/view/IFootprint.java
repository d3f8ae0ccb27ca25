/*
 * Contract through which the footprint screen receives the parsed history list.
 */
package com.obrevel.shopping.mine.collect.view;

import com.obrevel.shopping.mine.collect.bean.History;

import java.util.List;

public interface IFootprint {

	void historyList(List<History> history);
}
