/*
 * Callbacks that hand a key-value pair, a thumbnail URI or a message to a view.
 */
package com.obrevel.shopping.mine.view;

import com.obrevel.shopping.common.IBaseView;

public interface IGRZLView extends IBaseView {
	void renderGRZLContentView(String key, String value);
	void renderGRZLContentTouxianView(String thumUri);
	void renderGRZLContentDefView(String msg);
}
