/*
 * Connects an IQrCodeView to a QrCodeInteractor. getMyQrSpread and getMyQrCode each pass this
 * presenter to a different interactor call, and onQrCode forwards a URL string to the view's
 * randerQrCode, the one result path shown. The IBasePresenter callbacks are empty.
 */
package com.obrevel.shopping.mine.weibusiness.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.weibusiness.model.QrCodeInteractor;
import com.obrevel.shopping.mine.weibusiness.view.IQrCodeView;

public class QrCodePresenter implements IBasePresenter {
	private QrCodeInteractor interactor = null;
	private IQrCodeView iview = null;
	
	public QrCodePresenter(IQrCodeView iview) {
		this.iview = iview;
		this.interactor = new QrCodeInteractor();
	}
	
	public void getMyQrSpread() {
		interactor.getMyQrSpread(this);
	}
	public void getMyQrCode(){
		interactor.getMyQrCode(this);
	}
	public void onQrCode(String url) {
		iview.randerQrCode(url);
		
	}

	@Override
	public void onDataFailure(String msg) {
		
	}

	@Override
	public void onDataSuccess(String msg) {
		
	}

	@Override
	public void onStartLoading() {
		
	}

	@Override
	public void onEndLoading() {
		
	}
}
