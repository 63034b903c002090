/*
 * Serves several kinds of web host with one WebViewClient, choosing the behaviour by a mode fixed
 * at construction. Each callback casts `host` to the type for its mode: 0 XWebView, 1
 * GDelHtmlView, 2 CommonHtmlView, 3 DialogueHtmlView, 4 H5PayActivity, 5 PayWebView. Modes without
 * a branch in a callback fall through to WebViewClient's default. Mode 0 adds the user's token to
 * same-host navigations. Modes 4 and 5 end the payment flow on load errors.
 */
package app.pt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ccb.ifpaysdk.activity.H5PayActivity;
import com.icbc.nucc.paysdk.webview.PayWebView;
import com.ralvotro.angpai.main.page_pt.XWebView;
import com.ralvotro.angpai.module.goods.pop.ImageFdPop;
import com.ralvotro.angpai.module.goods.view.GDelHtmlView;
import com.ralvotro.angpai.web.CommonHtmlView;
import com.ralvotro.angpai.web.DialogueHtmlView;

import app.paydialog.ErrorDialog;
import app.payflow.PayFlowController;
import app.urlutil.KeyboardUtils;
import app.util2.AppUtils;

import java.util.HashMap;

public final class MultiModeWebViewClient extends WebViewClient {
    /**
     * Final, so one client keeps a single host kind for its whole life.
     */
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so it can hold both activities and views; a host of the wrong
     * type for the mode fails at the cast.
     */
    public KeyEvent.Callback host;

    // Mode 0 serves an XWebView host.
    public MultiModeWebViewClient() {
        // Leaves host null, so it must be assigned before mode 0 callbacks cast it.
        this.mode = 0;
    }

    public MultiModeWebViewClient(KeyEvent.Callback activity, int mode) {
        this.mode = mode;
        host = activity;
    }

    // Drops the query part so that tokens appended to the URL are not logged.
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        int queryStart = url.indexOf('?');
        return queryStart < 0 ? url : url.substring(0, queryStart);
    }

    // Only requests to the host of the page currently shown carry the user's token.
    private static boolean isSameHost(String url, String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String pageHost = Uri.parse(pageUrl).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0:
                super.onPageFinished(view, url);
                // Only the part before the query is logged, keeping any appended token out of the
                // log.
                Log.e("webactivity","完成加载网页"+stripQuery(url));
                ((XWebView) host).onPageFinished(view, url);
                break;
            case 5:
                super.onPageFinished(view, url);
                Log.i("paySDK", "WebView --- onPageFinished()");
                ((PayWebView) host).b.setVisibility(View.GONE);
                break;
            case 4:
                // Mode 4 skips the default handling and only closes the loading shown by
                // onPageStarted, through the shared PayFlowController instance.
                PayFlowController.controller.dismissLoading();
                break;
            case 1:
                super.onPageFinished(view, url);
                ((GDelHtmlView) host).webView.evaluateJavascript("registerImageClickAction()", null);
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 0:
                super.onPageStarted(view, url, favicon);
                Log.e("webactivity","加载网页"+stripQuery(url));
                ((XWebView) host).onPageStarted(view, url, favicon);
                break;
            case 4:
                // The loading shown here is closed by onPageFinished or by the older
                // onReceivedError overload.
                PayFlowController.controller.showLoading((H5PayActivity) host);
                break;
            case 5:
                super.onPageStarted(view, url, favicon);
                Log.i("paySDK", "WebView --- onPageStarted()");
                ((PayWebView) host).b.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 0:
                super.onReceivedError(view, request, error);
                Log.e("webactivity","完成加载网页页面错误"+error.toString());
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (mode) {
            case 5:
                PayWebView h5PayResultWebView = (PayWebView) host;
                h5PayResultWebView.b.setVisibility(View.GONE);
                h5PayResultWebView.a.setVisibility(View.GONE);
                // The failure label is stored in c and then passed to a; each error path uses its
                // own label.
                h5PayResultWebView.c = "ReceivedError";
                Toast.makeText(h5PayResultWebView, "支付失败，请稍后再试。", Toast.LENGTH_SHORT).show();
                h5PayResultWebView.a(h5PayResultWebView.c);
                break;
            case 4:
                PayFlowController.controller.dismissLoading();
                ErrorDialog errorDialog = new ErrorDialog((H5PayActivity) host, description);
                if (!errorDialog.isShowing()) {
                    errorDialog.show();
                }
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        switch (mode) {
            case 5:
                PayWebView h5PayResultWebView = (PayWebView) this.host;
                h5PayResultWebView.b.setVisibility(View.GONE);
                h5PayResultWebView.a.setVisibility(View.GONE);
                h5PayResultWebView.c = "HttpAuthRequestError";
                Toast.makeText(h5PayResultWebView, "支付失败，请稍后再试。", Toast.LENGTH_SHORT).show();
                h5PayResultWebView.a(h5PayResultWebView.c);
                break;
            default:
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
        }
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (mode) {
            case 0:
                // Mode 0 cancels the load on any certificate error; no branch of this method lets
                // the load proceed.
                handler.cancel();
                break;
            case 5:
                // SSL errors on URLs containing the payment host end the payment page with the
                // "SSLError" label; all other URLs are only cancelled.
                if (error.getUrl().contains("https://mywap2.icbc.com.cn")) {
                    PayWebView h5PayResultWebView = (PayWebView) this.host;
                    h5PayResultWebView.b.setVisibility(View.GONE);
                    h5PayResultWebView.a.setVisibility(View.GONE);
                    h5PayResultWebView.c = "SSLError";
                    Toast.makeText(h5PayResultWebView, "支付失败，请稍后再试。", Toast.LENGTH_SHORT).show();
                    h5PayResultWebView.a(h5PayResultWebView.c);
                } else {
                    handler.cancel();
                }
                break;
            default:
                super.onReceivedSslError(view, handler, error);
                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0:
                // The host gets the first say, and a true result means it has handled the URL
                // itself.
                if (((XWebView) host).shouldUrlLoading(view, url)) return true;
                WebSettings webSettings = view.getSettings();
                // Default cache mode plus the "max-age=0" header makes the WebView revalidate the
                // page rather than reuse a cached copy.
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                HashMap<String, String> extraHeaders = new HashMap<>();
                String token = AppUtils.getToken();
                boolean sameHost = isSameHost(url, view.getUrl());
                extraHeaders.put("Cache-Control", "max-age=0");
                extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
                // The token headers go only to the host of the page being shown, so other sites do
                // not receive them.
                if (sameHost) {
                    extraHeaders.put("hesytoken", token);
                    extraHeaders.put("token", token);
                }
                if (url != null && sameHost && !TextUtils.isEmpty(token)) {
                    if (url.contains("?")) {
                        url = url + "&token=" + token.replace(":", ",");
                    } else {
                        url = url + "?token=" + token.replace(":", ",");
                    }
                }
                view.loadUrl(url, extraHeaders);
                // True because this method has already started the load itself with the headers.
                return true;
            case 1:
                // URLs containing the preview marker open a full-screen image popup with the
                // "jpfimagepreview:" prefix removed; every URL is consumed, so the detail view
                // never navigates.
                if (url.contains("jpfimagepreview")) {
                    ImageFdPop fullScreenPopup = new ImageFdPop(((GDelHtmlView) host).getContext(), 2, new Object[]{url.replace("jpfimagepreview:", "")});
                    fullScreenPopup.show();
                }
                return true;
            case 2:
                // tel: links go to the system through ACTION_VIEW; other URLs load in place with
                // the host's headers only when checkUrl returns 0 or less.
                if (url.startsWith("tel:")) {
                    ((CommonHtmlView) host).getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } else if (KeyboardUtils.checkUrl(((CommonHtmlView) host).getContext(), url) <= 0) {
                    view.loadUrl(url, ((CommonHtmlView) host).getCommonHeaders());
                }
                return true;
            case 3:
                // Non-web schemes are handed to another app; if starting it throws, false lets the
                // WebView handle the URL itself.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ((DialogueHtmlView) host).startActivity(intent);
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            case 4:
                H5PayActivity h5PayActivity = (H5PayActivity) host;
                // Non-http(s) links open an external app, and an error dialog appears if none can
                // handle them; http(s) links return false so the WebView loads them normally.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        h5PayActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        ErrorDialog errorDialog = new ErrorDialog(h5PayActivity, "未检测到相应客户端，请安装后重试。");
                        if (!errorDialog.isShowing()) {
                            errorDialog.show();
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                // Reports mailto: and tel: as handled so the WebView does not load them; every
                // other URL loads normally.
                return url.startsWith("mailto:") || url.startsWith("tel:");
        }
    }
}
