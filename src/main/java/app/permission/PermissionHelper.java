/*
 * Thin static wrappers over Activity permission calls and a shared-element callback; obj must
 * implement OnSharedElementsReadyListener.
 */
package app.permission;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class PermissionHelper {

    public static void callSharedElementsReady(Object obj) {
        ((SharedElementCallback.OnSharedElementsReadyListener) obj).onSharedElementsReady();
    }

    public static void requestRuntimePermissions(Activity activity, String[] strArr, int i) {
        // Needs API 23; the outcome comes back to onRequestPermissionsResult with the same request
        // code i.
        activity.requestPermissions(strArr, i);
    }

    public static boolean shouldShowRationale(Activity activity, String str) {
        return activity.shouldShowRequestPermissionRationale(str);
    }

}
