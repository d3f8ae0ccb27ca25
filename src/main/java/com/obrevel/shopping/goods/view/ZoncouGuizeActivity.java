/*
 * Shows rules content as HTML in a WebView. onCreate creates a ZCPresenter with this activity as
 * its IZCView and asks it for the content. The presenter reports back through renderZCContentView,
 * which loads the HTML and applies the WebView settings.
 */
package com.obrevel.shopping.goods.view;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.presenter.ZCPresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.WebGywm;

public class ZoncouGuizeActivity extends WzActivity implements IZCView {
	
	private WebView goods_detail_webzoncou;//webview展示在页面上
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.goods_detail_zonhcou_guize);
		
		presenter = new ZCPresenter(this);
		presenter.getMineZCM();
		
		findViewById();
		initView();
	}

	private ZCPresenter presenter;
	
	@Override
	protected void findViewById() {
		goods_detail_webzoncou = (WebView)findViewById(R.id.goods_detail_webzoncou);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {

	}

	@Override
	public void renderZCContentView(WebGywm allcontent) {
		// A null object or null content leaves the WebView untouched.
		if(allcontent != null && allcontent.getContent() != null){

			String content =  allcontent.getContent();

			// The content is read as it is, not as URL-encoded text.
			goods_detail_webzoncou.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
			//内置缩放控件
			WebSettings webSettings = goods_detail_webzoncou.getSettings();
			 // These settings are applied after the content is loaded, and again on every call.
			 webSettings.setBuiltInZoomControls(true);
			//缩放至屏幕的大小
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
			//不支持缩放
			webSettings.setSupportZoom(false);
			//禁用JavaScript
			webSettings.setJavaScriptEnabled(false);
			// Together with SINGLE_COLUMN, overview mode fits the page to the screen width.
			webSettings.setLoadWithOverviewMode(true); 
			webSettings.setDefaultFontSize(15);
			//设置编码格式
			webSettings.setDefaultTextEncodingName("UTF-8");
		}
	}
	
}
