/*
 * Shows the user's promotion QR code. initView asks QrCodePresenter for it, and the presenter
 * delivers a URL to randerQrCode, which loads the image into the ImageView found in findViewById
 * using Universal Image Loader.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.presenter.QrCodePresenter;

public class WeiBusinessTGEWMActivity extends WzActivity implements
		IQrCodeView {
	private ImageView mine_tuiguan_erweima_img;
	private QrCodePresenter presenter;
	private String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibusiness_mine_tg_erweima);
		findViewById();
		setListener();
		// Created before initView, which starts the request.
		presenter=new QrCodePresenter(this);
		initView();
	}

	@Override
	protected void findViewById() {
		mine_tuiguan_erweima_img = (ImageView) findViewById(R.id.mine_tuiguan_erweima_img);
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		presenter.getMyQrSpread();
	}

	@Override
	protected void setListener() {

	}

	@Override
	public void randerQrCode(String qrCode) {
		// A null code leaves the image view unchanged; otherwise the URL is kept in url and
		// loaded.
		if(qrCode!=null){
			this.url=qrCode;
			ImageLoader.getInstance().displayImage(url, mine_tuiguan_erweima_img);
		}
	}

}
