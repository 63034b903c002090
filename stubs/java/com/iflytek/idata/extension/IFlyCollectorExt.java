// Stands in for iFlytek's data-collector extension. No collector is in this build, so a (its class)
// and b (its instance) stay null, d and f (app and sub id) are unset, and a() has no version.
package com.iflytek.idata.extension;

import android.content.Context;

public final class IFlyCollectorExt {
    private static IFlyCollectorExt instance;
    public Class a;
    public Object b;
    public String d;
    public String f;

    public static synchronized IFlyCollectorExt e(Context context) {
        if (instance == null) instance = new IFlyCollectorExt();
        return instance;
    }

    /** The collector's version, or null while no collector is loaded. */
    public String a() {
        return b == null ? null : b.getClass().getPackage().getImplementationVersion();
    }
}
