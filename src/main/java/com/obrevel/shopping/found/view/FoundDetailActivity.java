/*
 * Shows the page for one found card in a WebView. onCreate sets the layout and binds the WebView,
 * then initView adds the back view and loads the URL passed under the "data" extra, which
 * FoundFragment fills from the card's getUrl. renderImgDetail also enables zooming, JavaScript and
 * single-column layout. It then picks a default zoom from the screen density.
 */
package com.obrevel.shopping.found.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class FoundDetailActivity extends WzActivity{
	
	private WebView webview_found_coent_detail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.found_content_detail);
		// Must run before initView, which loads into the WebView this call assigns.
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		webview_found_coent_detail=(WebView) findViewById(R.id.webview_found_coent_detail);
	}

	@Override
	protected void initView() {
		initBackView();
		// Expects the "data" extra that FoundFragment puts in the intent.
		String url=(String) getIntent().getExtras().getCharSequence("data");
		renderImgDetail(url);
	}

	@Override
	protected void setListener() {
		
		
	}
	private void renderImgDetail(String url){
		webview_found_coent_detail.loadUrl(url);
		WebSettings ws = webview_found_coent_detail.getSettings();
    	ws.setBuiltInZoomControls(true);
    	ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 单列显示可以自动调节图片的大小，使其不超出屏幕
    	ws.setSupportZoom(true);
    	ws.setJavaScriptEnabled(true);
    	ws.setLoadWithOverviewMode(true);
    	ws.setDefaultFontSize(15);
    	int screenDensity = getResources().getDisplayMetrics().densityDpi ;    		
    	WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM ;    		
    	// Only low, medium and high densities are matched: low maps to CLOSE and high to FAR. Any
    	// other value, such as 320 dpi, keeps the MEDIUM default.
    	switch (screenDensity){
    		case DisplayMetrics.DENSITY_LOW :
    			zoomDensity = WebSettings.ZoomDensity.CLOSE ;
    			break ;   
    		case DisplayMetrics.DENSITY_MEDIUM :
    			zoomDensity = WebSettings.ZoomDensity.MEDIUM ;
    			break ;
    		case DisplayMetrics.DENSITY_HIGH :
    			zoomDensity = WebSettings.ZoomDensity.FAR ;
    			break ;    		
    	}    		
    	ws.setDefaultZoom(zoomDensity);
		
	}
	

	
	

}
