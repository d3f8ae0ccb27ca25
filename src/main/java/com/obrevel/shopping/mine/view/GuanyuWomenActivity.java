/*
 * Shows an HTML text fetched by GYWMPresenter in a WebView. onCreate creates the presenter and
 * asks it for the content, then binds the WebView. The presenter answers through
 * renderGYWMContentView from the IGYWMView contract, which trims the HTML and loads it. That
 * callback writes into the WebView field, so it has to arrive after findViewById has assigned it.
 */
package com.obrevel.shopping.mine.view;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.WebGywm;
import com.obrevel.shopping.mine.presenter.GYWMPresenter;

public class GuanyuWomenActivity extends WzActivity implements IGYWMView {
	private GYWMPresenter presenter;
	
	 private WebView guanyu_women_web;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_shizi_guanyu_women);
        presenter = new GYWMPresenter(this);
        presenter.getMineGYWM();
        findViewById();
        setListener();
        initView();
        
    }

    @Override
    protected void findViewById() {
        guanyu_women_web = (WebView) findViewById(R.id.guanyu_women_web);
    }
    @Override
    protected void initView() {
        initBackView();
        initPopwindow();
    }

	@Override
	protected void setListener() {
		
	}

	
	/**
	 * Does nothing when the bean or its content is null. Otherwise it drops everything up to and
	 * including the first closing paragraph tag and appends an empty paragraph. For example,
	 * "<p>A</p><p>B</p>" has its first closing tag at index 4, so substring(8) leaves "<p>B</p>",
	 * which becomes "<p>B</p><p></p>". Text with no closing tag is kept whole.
	 */
	@Override
	public void renderGYWMContentView(WebGywm allcontent) {

		if(allcontent != null){
			if(allcontent.getContent() != null){
				  String content = allcontent.getContent();
				  int pos = content.indexOf("</p>"); 
				  if(pos >= 0){
					   // 切割掉第一个换行标签
					  content = content.substring(pos + "</p>".length());
				  }
				  // 末尾加一串换行<p></p>
				  content = content + "<p></p>";
				  // The string is loaded directly as UTF-8 HTML with a null base URL, so no page
				  // is fetched for it.
				  guanyu_women_web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
			      WebSettings webSettings = guanyu_women_web.getSettings();
			      webSettings.setBuiltInZoomControls(true);
			      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			      webSettings.setSupportZoom(false);
			      webSettings.setJavaScriptEnabled(false);
			      webSettings.setLoadWithOverviewMode(true);
			      webSettings.setDefaultFontSize(15);
			      webSettings.setDefaultTextEncodingName("UTF-8");
			  }
		}
	}
	
	private void renderDesc(){
			     WebSettings webSettings = guanyu_women_web.getSettings();
	             webSettings.setJavaScriptEnabled(true);
	             webSettings.setAllowFileAccess(true);
	             webSettings.setBuiltInZoomControls(true);
	             
	             guanyu_women_web.loadUrl("http://m.shop.example/common/articleOne?articleId=139");
	             guanyu_women_web.setWebViewClient(new webViewClient());
	}
    /**
     * Loading the URL itself and returning true keeps link navigation inside this WebView instead
     * of handing it to another app.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
