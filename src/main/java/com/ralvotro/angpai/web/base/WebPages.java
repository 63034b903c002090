/*
 * Prepares a WebView for the app's pages: it turns on JavaScript and DOM storage, fits the layout
 * to the screen, and relays page start and finish to one PageListener. initCookie is a separate
 * step that puts the stored login token into the cookie store for a domain and needs no view.
 */
package com.ralvotro.angpai.web.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util2.AppUtils;

/**
 * 网页页面共用: WebView 设置, 页面开始/结束回调, 登录 token 写入 cookie。
 */
final class WebPages {
    interface PageListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);
    }

    private WebPages() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    static void setUp(WebView webView, PageListener listener) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays a page out at its declared viewport width and
        // opens it zoomed out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished(view, url);
            }
        });
    }

    static void initCookie(String domain) {
        String token = AppUtils.getToken();
        // A missing domain or token writes nothing, so any earlier token cookie stays unchanged.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(token)) return;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, "token=" + token);
        // flush persists the cookie store so the cookie outlives the process.
        cookieManager.flush();
    }
}
