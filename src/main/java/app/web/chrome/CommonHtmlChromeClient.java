/*
 * Handles WebView page events for a CommonHtmlView: JavaScript alerts become an XXDialogPop whose
 * button handler is given the JsResult, and file-chooser requests first ask for image read
 * permission, passing the WebView's callback on to the permission result handler.
 */
package app.web.chrome;

import android.net.Uri;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.lornelio.xbase.ui.load.Dispatcher;
import com.permissionx.guolindev.PermissionX;
import com.ralvotro.angpai.base.xxbase.XXDialogPop;
import com.ralvotro.angpai.main.page_cart.cart_view.ViewChangeDispatcher;
import com.ralvotro.angpai.web.CommonHtmlView;

public final class CommonHtmlChromeClient extends WebChromeClient {

    public final CommonHtmlView webView;

    public CommonHtmlChromeClient(CommonHtmlView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new XXDialogPop(webView.getContext()).setDialog(message, "确定", new ViewChangeDispatcher(result, 7)).show();
        // Returning true tells the WebView the alert is handled here, so the page stays blocked
        // until the dialog's handler resolves result.
        return true;
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Android 13 起读取图片需要单独的媒体权限
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
        // The view's context is cast to FragmentActivity, so the view must be hosted by one;
        // because true is returned, the WebView waits for a value on the callback handed to the
        // Dispatcher.
        PermissionX.init((FragmentActivity) this.webView.getContext()).permissions(permission)
                .request(new Dispatcher(6, this.webView, filePathCallback));
        return true;
    }





}
