/*
 * Exposes two JavaScript-callable methods to the web payment page inside H5PayActivity.
 * sdkCallBack turns a query-style string into a map, for example a=1&b becomes {a=1, b=""}. It
 * passes that map to the callback held statically by PayFlowController and then finishes the
 * activity. showFinish calls sendEmptyMessage(0) on the activity's g.
 */
package h5pay;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ccb.ifpaysdk.activity.H5PayActivity;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;

import java.util.HashMap;

import payflow.PayFlowController;

public final class H5JsBridge {

    public final H5PayActivity activity;

    public H5JsBridge(H5PayActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void sdkCallBack(String data) {
        DownloadCallback callback = PayFlowController.callback;
        HashMap<String, String> evt = new HashMap<>();
        if (!TextUtils.isEmpty(data)) {
            //按&拆分
            String[] attrArray = data.split("[&]");
            for (String attr : attrArray) {
                //按=拆分键值
                String[] attr1 = attr.split("[=]");
                // Only the first two parts of a pair are kept, so a=b=c puts a→b. A bare key maps
                // to an empty string, and the empty pieces left by && are skipped.
                if (1 < attr1.length)
                    evt.put(attr1[0], attr1[1]);
                else if (!TextUtils.isEmpty(attr1[0]))
                    evt.put(attr1[0], "");
            }
        }
        // A null or empty data string still reaches the callback, as an empty map. The result is
        // delivered before the activity finishes.
        callback.onPayResult(evt);
        activity.finish();
    }

    @JavascriptInterface
    public void showFinish() {
        activity.g.sendEmptyMessage(0);
    }
}
