/*
 * A refresh listener that loads nothing; it ends every refresh with SUCCEED two seconds later.
 */
package com.obrevel.shopping.utils.pullview;

import android.os.Handler;

/**
 * The pull listener of the pages: it ends each refresh after two seconds.
 */
public class MyListener implements PullToRefreshLayout.OnRefreshListener {

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// new Handler() binds to the calling thread's Looper. Here that is the UI thread, since
		// onRefresh is called from touch dispatch.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			}
		}, 2000);
	}
}
