/*
 * Serves a DialogueHtmlView page: alerts become a non-cancellable dialog, received titles decide
 * whether the title and top bars show, and file-chooser requests park the WebView's callback on
 * the view and ask for storage permissions, with ViewChangeCallback finishing the request.
 */
package app.web.chrome;

import android.Manifest;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.web.DialogueHtmlView;

public final class DialogueChromeClient extends WebChromeClient {

    public final DialogueHtmlView view;

    public DialogueChromeClient(DialogueHtmlView owner) {
        this.view = owner;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.view).setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new JsResultClickListener(result, 1));
        // The dialog can only close through its button, the one path that confirms result and
        // releases the waiting page.
        builder.setCancelable(false);
        builder.create().show();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title that looks like an address, such as one starting with "http", hides both bars; a
        // title such as "Orders" shows them with that text.
        if (TextUtils.isEmpty(title) || title.startsWith("http") || title.contains(".com")) {
            this.view.isTitleVisible(false);
            this.view.isTopVisible(false);
        }
        else {
            this.view.isTitleVisible(true);
            this.view.isTopVisible(true);
            this.view.setTitleText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        ValueCallback<Uri[]> pathCallback = view.filePathCallback;
        if (pathCallback != null) {
            // An earlier chooser still waiting gets null first, so it is not left open when its
            // callback is replaced.
            pathCallback.onReceiveValue(null);
        }
        view.filePathCallback = filePathCallback;
        PermissionTools.request(view, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new ViewChangeCallback(this));
        return true;
    }

}
