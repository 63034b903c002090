package util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web view set-up shared by the embedded pages.
 */
public final class KeyboardUtils {

    /**
     * Scripts, storage, files and pages fitted to the view's width, with http content blocked in
     * https pages.
     */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
