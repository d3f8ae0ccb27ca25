/*
 * View contract for showing browse and store statistics, implemented by MineDealerActivity.
 */
package com.obrevel.shopping.mine.dealer.view;

import com.obrevel.shopping.mine.dealer.bean.StatBrowse;
import com.obrevel.shopping.mine.dealer.bean.StatStoreData;

public interface IMineDealerActivity {

	void initViewData(StatBrowse browser, StatStoreData storeData);
	
}
