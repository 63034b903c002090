/*
 * One WebChromeClient serving two setups chosen by the constructor: mode 0 drives a
 * CommonWebActivity's title bar and alert dialog, while mode 1 doubles storage quotas, grants
 * geolocation and turns JavaScript prompts into MerchantCallback calls. Each override switches on
 * mode and otherwise falls back to the base behaviour. In mode 1 host starts null, so it has to be
 * assigned through the public field before prompts can reach a merchant callback.
 */
package app.web.chrome;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.lornelio.xbase.ui.other.CmToast;
import com.icbc.nucc.paysdk.webview.CustomWebView;
import com.ralvotro.angpai.web.CommonWebActivity;
import payment.MerchantCallback;

public final class CommonWebChromeClient extends WebChromeClient {

    /**
     * Holds the CommonWebActivity in mode 0; in mode 1 it is read as a MerchantCallback.
     */
    public Object host;
    public final int mode;

    public CommonWebChromeClient() {
        this.mode = 1;
    }

    public CommonWebChromeClient(CommonWebActivity host) {
        this.mode = 0;
        this.host = host;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (this.mode) {
            case 0:
                super.onReceivedTitle(view, title);
                final CommonWebActivity webActivity = (CommonWebActivity) this.host;
                // The title is applied and the bar revealed only when the activity has a title
                // view and the title is non-empty; otherwise the bar keeps its current visibility.
                if (webActivity.centerTitle != null && !TextUtils.isEmpty(title)) {
                    webActivity.centerTitle.setText(title);
                    webActivity.titleBar.setVisibility(View.VISIBLE);
                }
                break;
            default:
                super.onReceivedTitle(view, title);
                break;
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String s, String message, JsResult result) {
        switch (this.mode) {
            case 0:
                final CommonWebActivity webActivity = (CommonWebActivity) this.host;
                // The activity's one builder is reused, so each alert replaces the previous
                // message and button before a new dialog is created.
                AlertDialog.Builder dialog = webActivity.dialog;
                if (dialog != null) {
                    dialog.setMessage(message);
                    dialog.setPositiveButton("确定", new JsResultClickListener(result, 0));
                    dialog.create().show();
                }
                else {
                    // Without a builder the message is only toasted and the result confirmed at
                    // once, so the page resumes without waiting for the user.
                    CmToast.showShort(webActivity, message);
                    result.confirm();
                }
                return true;
            default:
                return super.onJsAlert(view, s, message, result);
        }
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        switch (this.mode) {
            case 1:
                super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize,
                        totalUsedQuota, quotaUpdater);

                // Shifting left by one doubles the estimate, e.g. 3,000,000 bytes asks for
                // 6,000,000.
                long disckLocalCache = estimatedSize << 1;    //双倍容量

                quotaUpdater.updateQuota(disckLocalCache);

                break;
            default:
                super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize,
                        totalUsedQuota, quotaUpdater);
                break;
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        switch (this.mode) {
            case 1:
                // 允许网页定位，且不保留授权
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                break;
            default:
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                break;
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        switch (this.mode) {
            case 1:
                try {
                    // When view is a CustomWebView its method a sees the prompt first; a true
                    // return ends handling here.
                    if (view instanceof CustomWebView) {

                        if (((CustomWebView) view).a(message, defaultValue, result)) {       //提交给一个方法来进行处理
                            return true;
                        }

                        String logMsg = "handleOldJsInterface () : message = " + message + "  defaultValue = " + defaultValue;
                        Log.i("paySDK", logMsg);
                        Log.i("paySDK", "override -- handleOldJsInterface() ");

                        // Only the message "Native.returnToMerchant" calls the host, passing
                        // defaultValue; other messages still reach the confirm below.
                        MerchantCallback callback = (MerchantCallback) host;
                        if (callback != null) {
                            if ("Native.returnToMerchant".equals(message)) {
                                callback.returnToMerchant(defaultValue);
                            }
                        }
                        else {
                            // With no host the prompt is cancelled, so the page's prompt() gets
                            // null.
                            result.cancel();
                            return true;
                        }
                    }
                    else {
                        Log.i("paySDK", "override -- handleOldJsInterface() ");

                        MerchantCallback callback = (MerchantCallback) host;
                        if (callback != null) {
                            if ("Native.returnToMerchant".equals(message)) {
                                callback.returnToMerchant(defaultValue);
                            }
                        }
                        else {
                            result.cancel();
                            return true;
                        }
                    }
                    // Reached only when a host is set, whether or not the message matched.
                    result.confirm();
                }
                catch (Exception e) {
                    // Any exception, including a host that is not a MerchantCallback, ends in a
                    // printed trace and a cancelled prompt; true is still returned so the WebView
                    // shows no prompt dialog of its own.
                    System.out.println(e);
                    result.cancel();
                }
                return true;
            default:
                return super.onJsPrompt(view, url, message, defaultValue, result);
        }


    }

}
