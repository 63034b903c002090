/*
 * Fragment counterpart of BaseWebActivity. The subclass supplies the WebView through mWebView(),
 * and initView registers it with WebPages using this as page listener. Unlike the activity, it
 * creates no WebView, handles no history back and does not destroy the WebView.
 */
package com.ralvotro.angpai.web.base;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvotro.angpai.base.xxbase.BaseXFragment;

/**
 * 网页 Fragment: 子类给出布局和其中的 WebView(mWebView), 在 initEvery 里加载地址。
 */
public abstract class BaseWebFragment extends BaseXFragment implements WebPages.PageListener {
    public String mainUrl;

    /**
     * Called during initView, so it must already return the WebView from the fragment's layout by
     * then.
     */
    public abstract WebView mWebView();

    @Override
    public void initView() {
        super.initView();
        WebPages.setUp(mWebView(), this);
    }

    public void initCookie(String domain) {
        WebPages.initCookie(domain);
    }

    public void setMainUrl(String url) {
        mainUrl = url;
    }

    public void showLoadAnim() {
        showLoadingView();
    }

    public void stopLoadAnim() {
        hideLoadingView();
    }

    /**
     * Page events are ignored unless a subclass overrides these hooks.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
