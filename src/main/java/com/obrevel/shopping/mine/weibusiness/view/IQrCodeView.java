/*
 * Single callback through which QrCodePresenter delivers a URL string.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import com.obrevel.shopping.common.IBaseView;

public interface IQrCodeView extends IBaseView {
	public void randerQrCode(String path);
}
