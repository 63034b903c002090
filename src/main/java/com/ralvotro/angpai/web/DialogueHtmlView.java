/*
 * Activity that shows a single WebView with no title bar and loads the page named by the "url"
 * extra. initView configures the WebView with JavaScript, storage, file access and mixed content
 * allowed. initCreate then loads the URL, so webView must be assigned first. Back navigation walks
 * the page history before leaving the activity, and onDestroy tears the WebView down.
 */
package com.ralvotro.angpai.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.pt.MultiModeWebViewClient;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

import app.web.chrome.DialogueChromeClient;

public class DialogueHtmlView extends BaseXActivity {

    public WebView webView;

    /**
     * Pending WebView file chooser callback. It is set from outside this class and answered once
     * in onActivityResult.
     */
    public ValueCallback filePathCallback;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_dialogue;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void initView() {
        super.initView();
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //允许同时显示https和http内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 3));
        webView.setWebChromeClient(new DialogueChromeClient(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 is handled. A picked Uri is returned as a one-element array, and a
        // cancel or missing data is answered with null, so the pending request still completes.
        // Clearing the field afterwards keeps it from being answered twice.
        if (requestCode == 10001 && filePathCallback != null) {
            Uri uri = (data != null && resultCode == RESULT_OK ? data.getData() : null);
            if (uri != null) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
        }
    }

    @Override
    public final boolean ishideBar() {
        return true;
    }

    @Override
    public final void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The page is blanked and its history cleared before destroy. The field is then nulled, so
        // the null check in onBackPressed skips it afterwards.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
