/*
 * Reports whether the app may post notifications. API 24 and later ask NotificationManager
 * directly; older releases query the notification app-op reflectively and treat any reflection
 * failure as enabled.
 */
package app.permission;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class NotificationChecker {
    public final NotificationManager notificationManager;
    public final Context context;

    static {
        new HashSet();
    }

    public NotificationChecker(Context context) {
        this.context = context;
        // The string is the value of Context.NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 24) {
            return this.notificationManager.areNotificationsEnabled();
        }
        Context context = this.context;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        // The app-op check is keyed by the app's uid and package name together.
        int i = applicationInfo.uid;
        int intValue = 1;
        try {
            // Before API 24 the notification op is only reachable through hidden AppOpsManager members
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            Method method = cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            // The field is static, so the object passed to get is ignored; the default of 1 is
            // replaced before any use.
            intValue = ((Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue();
            // Any mode but 0 (MODE_ALLOWED) counts as disabled, so an ignored or errored op
            // returns false.
            if (((Integer) method.invoke(appOpsManager, Integer.valueOf(intValue), Integer.valueOf(i), packageName)).intValue() != 0) {
                return false;
            }
            return true;
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException | RuntimeException | InvocationTargetException | IllegalAccessException e) {
            // If the hidden members are missing or the call fails, notifications are assumed
            // enabled.
            return true;
        }
    }
}
