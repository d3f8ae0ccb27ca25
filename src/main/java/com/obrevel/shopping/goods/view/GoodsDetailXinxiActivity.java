/*
 * Shows a goods description in a WebView. The description arrives as an HTML string in the "data"
 * extra and is loaded as markup. The view is set up for zoom, single-column layout, JavaScript and
 * a default font size. Its default zoom is picked from the screen density.
 */
package com.obrevel.shopping.goods.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class GoodsDetailXinxiActivity extends WzActivity  {
	private WebView goods_detail_webxinxi;
	protected static final String TAG = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_goodsxinxi);
		goods_detail_webxinxi = (WebView) this.findViewById(R.id.goods_detail_webxinxi);
		
		Bundle extras = getIntent().getExtras();
		// The caller must pass the description itself as HTML under "data", not a URL to it.
		String description = (String) extras.getCharSequence("data");
		renderDesc(description);
		initView();
	}

	private void renderDesc(String description) {
		// The description is rendered as HTML markup, not fetched as a URL, and read as it is
		// (loadData would take it as URL-encoded: cut at a "#", "%" and non-ASCII text garbled).
		goods_detail_webxinxi.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
		WebSettings webSettings = goods_detail_webxinxi.getSettings();         
        webSettings.setBuiltInZoomControls(true); //设置内置缩放控件   
        // Together with overview mode below, this fits the markup to the screen width rather than
        // letting it scroll sideways.
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);  //设置自适应屏幕
        webSettings.setSupportZoom(true); //设置支持缩放   
        webSettings.setJavaScriptEnabled(true); //启用JavaScript
        webSettings.setLoadWithOverviewMode(true);   //设置网页自适应
        webSettings.setDefaultFontSize(15); //设置默认字体大小
        // For example, 120 dpi gives CLOSE, 160 gives MEDIUM and 240 gives FAR. Any other density,
        // such as 320 or 480, matches no case and keeps the MEDIUM set just below.
        int mDensityDpi = this.getResources().getDisplayMetrics().densityDpi;
        ZoomDensity zoomDensity = ZoomDensity.MEDIUM;
        switch (mDensityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				zoomDensity = ZoomDensity.CLOSE;
			break;
			case DisplayMetrics.DENSITY_MEDIUM:
				zoomDensity = ZoomDensity.MEDIUM;
			break;
			case DisplayMetrics.DENSITY_HIGH:
				zoomDensity = ZoomDensity.FAR;
			break;
		}
        webSettings.setDefaultZoom(zoomDensity);    //设置页面缩放级别由屏幕分辨率决定
	}

	@Override
	protected void findViewById() {}
	
	@Override
	protected void initView() {
		this.initBackView();
	}
	
	@Override
	protected void setListener() {}

}
