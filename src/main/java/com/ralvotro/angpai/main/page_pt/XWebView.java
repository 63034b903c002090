package com.ralvotro.angpai.main.page_pt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lornelio.xbase.view.FixedWebView;
import com.ralvotro.angpai.web.CommonHtmlView;

import java.util.HashMap;

import app.pt.MultiModeWebViewClient;
import app.util2.AppUtils;

/**
 * A web page of the web app inside a native screen, signed in with the user's token. Links to
 * native screens (/nativeApp/...) open them; other schemes (tel:, payment apps) go to the system.
 */
public class XWebView extends FrameLayout {
    public FixedWebView webView;
    public ProgressBar progressBar;

    public XWebView(Context context) {
        this(context, null);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new FixedWebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 0));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.getToken());
        webView.loadUrl(CommonHtmlView.appendToken(url), headers);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * True when the link was handled here and the page must not load it.
     */
    public boolean shouldUrlLoading(WebView view, String url) {
        if (url.contains("/nativeApp/")) {
            AppUtils.jumpByUrl(getContext(), url);
            return true;
        }
        if (url.startsWith("http")) {
            return false;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
            // no app handles this scheme
        }
        return true;
    }
}
