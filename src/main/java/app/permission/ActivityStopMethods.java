/*
 * Both lookups run once, when the class loads. Each field is null when its signature is not found,
 * so callers must check a field before invoking it.
 */
package app.permission;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's stop methods (token, saveState[, reason]), or null where the platform has none.
 */
public final class ActivityStopMethods {
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
