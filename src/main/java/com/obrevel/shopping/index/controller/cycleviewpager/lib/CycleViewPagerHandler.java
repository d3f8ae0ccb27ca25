/*
 * An Android Handler subclass that only stores the Context given to its constructor and adds no
 * message handling of its own.
 */
package com.obrevel.shopping.index.controller.cycleviewpager.lib;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {

	// 描述：当前 handler 建立的上下文参数。
	Context context;
	
///////////////////////////////////////////////////////////////////////////
// constructor
///////////////////////////////////////////////////////////////////////////

	// 描述：功能函数 - 构造函数。
	public CycleViewPagerHandler(Context context) {

		// 保存创建当前句柄的上下文参数。
		this.context = context;
	}
}
