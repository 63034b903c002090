package bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.util2.AppUtils;

/**
 * The "japp" object of the in-app web pages. Page calls arrive on a binder thread, so every
 * action runs on the activity's UI thread.
 */
public final class JavascriptBridge {

    public Activity activity;
    public WebView webView;

    @JavascriptInterface
    public String getToken() {
        return AppUtils.getToken();
    }

    @JavascriptInterface
    public boolean isLoggedIn() {
        return AppUtils.isLoggedIn();
    }

    // Opens an app route such as "/nativeApp/cart"; without a session it opens the login page.
    @JavascriptInterface
    public void jumpByUrl(final String url) {
        activity.runOnUiThread(() -> AppUtils.jumpByUrl(activity, url));
    }

    // type 1 or 4 opens a web page, 3 a goods list, 5 an app route.
    @JavascriptInterface
    public void jumpByType(final int type, final String url) {
        activity.runOnUiThread(() -> AppUtils.jumpByType(activity, type, url));
    }

    // Steps back in the page history, or closes the page at its start.
    @JavascriptInterface
    public void goBack() {
        activity.runOnUiThread(() -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(activity::finish);
    }
}
