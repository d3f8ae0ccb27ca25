/*
 * Shows the user's QR-code business card. onCreate builds QrCodePresenter before initView because
 * initView calls presenter.getMyQrCode(). The presenter answers through randerQrCode, which loads
 * the image URL into the ImageView with Universal Image Loader.
 */
package com.obrevel.shopping.mine.view;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.presenter.QrCodePresenter;
import com.obrevel.shopping.mine.weibusiness.view.IQrCodeView;

/**
 * 二维码名片
 */
public class EWMMPActiivty extends WzActivity implements IQrCodeView {

	private ImageView mine_erweima_img;
	private QrCodePresenter presenter;
	private  String url;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_erweima_mingpian);
		findViewById();
		setListener();
		presenter = new QrCodePresenter(this);
		initView();
		
	}

	@Override
	protected void findViewById() {
		mine_erweima_img = (ImageView) findViewById(R.id.mine_erweima_img);

	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		presenter.getMyQrCode();
		
	}

	@Override
	protected void setListener() {

	}

	@Override
	public void randerQrCode(final String url) {
		// A null URL leaves the image view unchanged. Otherwise the URL is kept in the field and
		// loaded.
		if (url != null) {
			this.url=url;
			ImageLoader.getInstance().displayImage(this.url,mine_erweima_img);
		}
	}

}
