/*
 * Full-screen web page activity started through launchWithUrl or launchWithTitle, which pass the
 * page as intent extras. initView looks up the title bar views, and loadUrl then reads the extras.
 * A "title" shows the bar and a missing "url" finishes the activity. Otherwise the host is used
 * for cookies, the URL is checked, the token is attached and the page is loaded. A
 * JavascriptBridge is exposed to page scripts under the name "japp", and the page start and finish
 * callbacks drive the loading animation.
 */
package com.ralvotro.angpai.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.web.base.BaseWebActivity;

import app.web.chrome.CommonWebChromeClient;

import bridge.JavascriptBridge;

import app.click.ClickDispatcher;

import app.urlutil.KeyboardUtils;

import app.util2.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class CommonWebActivity extends BaseWebActivity {

    public View titleBar;
    public TextView centerTitle, rightTitle;
    public String pageTitle;
    public AlertDialog.Builder dialog;

    /**
     * No title extra is set, so loadUrl hides the title bar for pages opened this way.
     */
    public static void launchWithUrl(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void launchWithTitle(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public final void initJavascriptInterface(WebView webview) {
        JavascriptBridge javascriptBridge = new JavascriptBridge();
        javascriptBridge.activity = this;
        javascriptBridge.webView = webview;
        webview.addJavascriptInterface(javascriptBridge, "japp");
    }

    @Override
    public final int provideContentViewId() {
        return R.layout.activity_web_common;
    }

    @Override
    public final void initView() {
        super.initView();
        titleBar = findViewById(R.id.unit_title);
        centerTitle = findViewById(R.id.tv_title_center);
        rightTitle = findViewById(R.id.tv_title_right);
        dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setCancelable(false);
    }

    @Override
    public final void loadUrl(WebView webView) {
        Intent intent = getIntent();
        if (intent != null) {
            pageTitle = intent.getStringExtra("title");
            if (pageTitle == null) {
                titleBar.setVisibility(View.GONE);
            } else {
                centerTitle.setText("" + pageTitle);
                titleBar.setVisibility(View.VISIBLE);
                // Neither launcher sets "refresh", so the right-hand refresh label appears only
                // when another caller adds that extra.
                if (intent.getBooleanExtra("refresh", false)) {
                    rightTitle.setText("刷新");
                    rightTitle.setOnClickListener(new ClickDispatcher(this, 23));
                }
            }
            String url = intent.getStringExtra("url");
            if (TextUtils.isEmpty(url)) {
                finish();
                return;
            }

            // Only the host feeds initCookie. A malformed URL skips cookie setup, but the page
            // still goes on to load.
            try {
                URL uri = new URL(url);
                String domain = uri.getHost();
                initCookie(domain);
            } catch (MalformedURLException e) {

            }

            setMainUrl(url);
            int retCode = KeyboardUtils.checkUrl(this, url);
            // A positive code from checkUrl closes the activity without loading anything; zero or
            // a negative code proceeds.
            if (retCode > 0) {
                finish();
            } else {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                Map<String, String> headers = new HashMap<>();
                String token = AppUtils.getToken();
                headers.put("Cache-Control", "max-age=0");
                headers.put("Content-Type", "application/json;charset=UTF-8");
                headers.put("hesytoken", token);
                headers.put("token", token);
                if (null != url && !TextUtils.isEmpty(token) && !url.contains("token")) {
                    String uri_ = null;
                    if (url.contains("?")) {
                        uri_ = new StringBuilder().append(url).append("&token=").append(token.replace(":", ",")).toString();
                    } else {
                        uri_ = new StringBuilder().append(url).append("?token=").append(token.replace(":", ",")).toString();
                    }
                    url = uri_;
                }
                webView.setWebChromeClient(webChromeClient);
                webView.loadUrl(url, headers);
            }
        }
    }

    /**
     * Built as a field initializer, so it exists before loadUrl installs it on the WebView.
     */
    public final CommonWebChromeClient webChromeClient = new CommonWebChromeClient(this);

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        stopLoadAnim();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        showLoadAnim();
    }
}
