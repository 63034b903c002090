/*
 * Shows goods-detail HTML in a WebView. iniView configures the settings once, and setUrl wraps a
 * body fragment in a full page and loads it.
 */
package com.ralvotro.angpai.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.pt.MultiModeWebViewClient;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

public class GDelHtmlView extends BaseXViewGroup  {

	public WebView webView;

	public GDelHtmlView(Context context) {
		super(context);
	}

	public GDelHtmlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GDelHtmlView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_html_view;
	}

	@Override
	public void iniView() {
		super.iniView();
		webView =  findViewById(R.id.view_web);

		// JavaScript must be on for the image-click script that setUrl embeds.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(false);
		//开启混合模式加载
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		//用于设置webview放大
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setUseWideViewPort(false);
		//设置是否出现缩放工具
		webView.getSettings().setBuiltInZoomControls(false);
	}

	// 将 HTML 片段包装成完整页面后加载
	public void setUrl(String body) {
		// The embedded CSS stretches every img to 100% width with auto height. The script defines
		// registerImageClickAction, which, once called, makes each image navigate to a
		// jpfimagepreview: URL that carries the image's src.
		String html ="<html><head><script>function registerImageClickAction(){ var imgs=document.getElementsByTagName('img'); " +
				"var length=imgs.length; for(var i=0;i<length;i++){ var img=imgs[i]; img.onclick=function(){ window.location.href='jpfimagepreview:'+this.src} } }" +
				"</script><style>img{width:100% !important;height:auto}body {font-size:14px;color:666666;padding: 0pt 10px}</style></head><body>"+body+"</body></html>";
		// With a null base URL, relative URLs inside body have no base to resolve against. body is
		// inserted into the page as is, without escaping.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		webView.setWebViewClient(new MultiModeWebViewClient(this,1));
	}

}
