/*
 * Callbacks through which LoginPresenter delivers login, third-party switch, registration and
 * password-recovery results to a screen, besides IBaseView progress display.
 */
package com.obrevel.shopping.login.view;

import com.obrevel.shopping.common.IBaseView;

public interface ILoginView extends IBaseView {
	
	public void render2Succ();

	public void reader2Switch(String img, String opendid, String name, String type);
	
	public void onGieterSure(String mes);
	
	public void onGieterFile(String mes);
	public void onFindPasswordSuc(String mes);
	public void onFindPasswordDft(String mes);
}
