/*
 * Receives the PermissionX result for the fine-location request and continues the chain, starting
 * AMap locating through the owner only when every requested permission was granted.
 */
package location;

import com.permissionx.guolindev.callback.RequestCallback;
import com.ralvotro.angpai.base.OnAppListener;

import java.util.List;

import toast.ToastUtils;

public final class PermissionResultCallback implements RequestCallback {
    public final LocationHelper owner;
    public final OnAppListener.OnViewChangeListener listener;

    public PermissionResultCallback(LocationHelper owner, OnAppListener.OnViewChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            LocationHelper.startLocating(owner, listener);
        } else {
            // On denial only a toast appears; the listener receives no callback, so a caller
            // waiting for type 100 hears nothing.
            ToastUtils.show("缺少相关权限");
        }
    }
}
