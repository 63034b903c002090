/*
 * Single-click handler for the customer-service popup, with its behavior chosen by the action code
 * passed at construction. Action 0 opens the dialer for the user's manager. Action 1 hides the
 * popup and requests storage permissions, handing SaveBitmapCallback the job of saving the popup's
 * image. Any other code just hides the popup.
 */
package selratix;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtils;
import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.main.page_home.home.pop.HomeKefuPop;
import com.ralvotro.angpai.tools.SingleClickListener;

import toast.ToastUtils;

public final class KefuPopClickListener extends SingleClickListener {
    public final HomeKefuPop pop;
    public final int action;

    public KefuPopClickListener(HomeKefuPop pop, int action) {
        this.action = action;
        this.pop = pop;
    }
    @Override
    public final void onNoDoubleClick(View view) {
        switch (action) {
            case 0:
                // The mobile number takes priority and telephone is the fallback; e.g. an empty
                // mobile with a non-empty telephone dials the telephone, and if both are empty a
                // toast is shown instead.
                if (!TextUtils.isEmpty(AppUtils.getUserBean().manager_user.mobile)) {
                    Uri uri = Uri.parse("tel:" + AppUtils.getUserBean().manager_user.mobile);
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(android.content.Intent.ACTION_DIAL);
                    intent.setData(uri);
                    pop.getContext().startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(AppUtils.getUserBean().manager_user.telephone)) {
                        Uri uri = Uri.parse("tel:" + AppUtils.getUserBean().manager_user.telephone);
                        Intent intent = new Intent(android.content.Intent.ACTION_DIAL);
                        intent.setData(uri);
                        pop.getContext().startActivity(intent);
                    } else {
                        ToastUtils.show("暂无专属客服");
                    }
                }
                break;
            case 1:
                // The popup is hidden before the permission request, yet SaveBitmapCallback still
                // captures this same popup's bitmapLayout afterwards.
                pop.hide();
                // Assumes the popup was built with a FragmentActivity context; any other context
                // throws ClassCastException here.
                FragmentActivity activity = (FragmentActivity) pop.getContext();
                PermissionTools.request(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new SaveBitmapCallback(pop));
                break;
            default:
                pop.hide();
                break;
        }
    }
}
