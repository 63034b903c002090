/*
 * Base activity that builds its content in code: a vertical LinearLayout with the subclass layout
 * on top at its natural height and a FixedWebView taking the remaining height. The call order is
 * buildContentView, which creates webView; then initView, which hands it to WebPages.setUp with
 * this as page listener and then to initJavascriptInterface; then initData, which calls loadUrl.
 * The back button and onBack both step back through the WebView history before closing. onDestroy
 * destroys the WebView before super.onDestroy.
 */
package com.ralvotro.angpai.web.base;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lornelio.xbase.view.FixedWebView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

import app.click.ClickDispatcher;

/**
 * 网页 Activity: 页面布局(标题栏)下方放一个 WebView。子类给出布局、注入 JS 对象并加载地址。
 */
public abstract class BaseWebActivity extends BaseXActivity implements WebPages.PageListener {
    /**
     * Null until buildContentView runs; the methods that use it afterwards expect it to be set.
     */
    public WebView webView;
    public String mainUrl;

    public abstract int provideContentViewId();

    public abstract void initJavascriptInterface(WebView webView);

    public abstract void loadUrl(WebView webView);

    /**
     * 返回键: 网页能后退时后退, 否则关闭页面。
     */
    public static void onViewClick(BaseWebActivity activity, View view) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return provideContentViewId();
    }

    @Override
    public boolean ishideBar() {
        return false;
    }

    @Override
    public View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root only for its layout params, not attached, then added with explicit
        // params.
        View page = LayoutInflater.from(this).inflate(provideContentViewId(), root, false);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new FixedWebView(this);
        // Height 0 with weight 1 gives the WebView all the height left below the page layout.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void initView() {
        super.initView();
        WebPages.setUp(webView, this);
        initJavascriptInterface(webView);
        View back = findViewById(R.id.iv_btn_back);
        // Layouts without iv_btn_back simply get no back click.
        if (back != null) {
            back.setOnClickListener(new ClickDispatcher(this, 21));
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadUrl(webView);
    }

    /**
     * Returns false after stepping back in history, and true when there is no history or no
     * WebView.
     */
    @Override
    public boolean onBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    public void initCookie(String domain) {
        WebPages.initCookie(domain);
    }

    public void setMainUrl(String url) {
        mainUrl = url;
    }

    public void refresh() {
        webView.reload();
    }

    public void showLoadAnim() {
        // showLoadAnim and stopLoadAnim delegate to the loading view of BaseXActivity.
        showLoadingView();
    }

    public void stopLoadAnim() {
        hideLoadingView();
    }

    /**
     * Empty page hooks; subclasses override them to react to page loads.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onDestroy() {
        // Checked for null so that destroying before buildContentView ran does not throw.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
