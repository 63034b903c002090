/*
 * Holds one shared dialog: showLoading closes any open one first, so at most one is shown, and
 * dismissLoading does nothing when none is open.
 */
package app.payflow;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading indicator of the bank H5 payment page.
 */
public final class PayFlowController {
    public static final PayFlowController controller = new PayFlowController();
    private ProgressDialog loading;

    public void showLoading(Activity activity) {
        dismissLoading();
        loading = ProgressDialog.show(activity, null, "加载中...");
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
