/*
 * A view group wrapping a FixedWebView that loads pages with the user's token added both to the
 * query string and as a "token" request header. iniView must run before loadPage, since it finds
 * webView and installs the clients and settings that loadPage relies on. loadPage remembers the
 * last new URL in currentUrl. A different URL clears the cache and loads, while the same URL gets
 * a fresh "_r" timestamp parameter so the WebView reloads it.
 */
package com.ralvotro.angpai.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import app.pt.MultiModeWebViewClient;

import com.lornelio.xbase.view.FixedWebView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import app.web.chrome.CommonHtmlChromeClient;

import util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

import app.util2.AppUtils;

public class CommonHtmlView extends BaseXViewGroup {
    public static final int mode = 0;

    public FixedWebView webView;

    public CommonHtmlView(Context context) {
        super(context);
    }

    public CommonHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_comm_html;
    }

    public String currentUrl = "";
    public final void loadPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.equals(currentUrl)) {
            currentUrl = url;
            webView.clearCache(true);
            url = appendToken(url);
            webView.loadUrl(url, getCommonHeaders());
        } else {
            //相同url不会重加载，加上不一样时间参数
            url = url.replaceAll("[&?]\\_r\\=\\d+", "");
            url += (url.contains("?") ? "&" : "?") + "_r=" + System.currentTimeMillis();
            String urlWithToken = appendToken(url);
            webView.loadUrl(urlWithToken, getCommonHeaders());
        }
    }

    public static String appendToken(String url) {
        String token = AppUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            return url;
        }
        // Colons become commas, so token "ab:cd" gives "?token=ab,cd". An empty or null token
        // leaves the URL untouched.
        url += (url.contains("?") ? "&" : "?") + "token=" + token.replace(":", ",");
        return url;
    }

    public Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.getToken());
        return headers;
    }

    @Override
    public final void iniView() {
        super.iniView();
        webView = findViewById(R.id.view_web);
        KeyboardUtils.initWebView(webView);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 2));
        webView.setWebChromeClient(new CommonHtmlChromeClient(this));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true); // 开启 dom storage 功能
        setVisibility(GONE);
    }
}
