// Stands in for XUpdate's entry point: builds the UpdateManager that downloads an APK.
package com.xuexiang.xupdate;

import android.content.Context;

public final class XUpdate {
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
