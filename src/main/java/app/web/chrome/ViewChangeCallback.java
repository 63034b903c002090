/*
 * Completes DialogueChromeClient's file-chooser request once the permission step reports back:
 * info 100 opens a system chooser for any openable file, and any other value answers the view's
 * pending callback with null.
 */
package app.web.chrome;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.ComponentActivity;

import com.ralvotro.angpai.base.OnAppListener;

public final class ViewChangeCallback implements OnAppListener.OnViewChangeListener {

    public final DialogueChromeClient owner;

    public ViewChangeCallback(DialogueChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int info, Object... objects) {
        if (info == 100) {
            ComponentActivity activity = owner.view;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            // The chosen file comes back to the activity under request code 10001, while
            // filePathCallback stays set on the view for that result.
            activity.startActivityForResult(Intent.createChooser(intent, "文件选择"), 10001);
        }
        else {  // 其他情况回传空结果并清除回调
            ValueCallback<Uri[]> pathCallback = owner.view.filePathCallback;
            if (pathCallback != null) {
                pathCallback.onReceiveValue(null);
                owner.view.filePathCallback = null;
            }
        }
    }

}
