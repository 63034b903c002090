package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;

/**
 * What the speech sessions report about the device, as key=value parameters.
 */
public final class DeviceInfoProvider {
    /** The web view's user agent, read once on the main thread (see SessionHandler). */
    public static String userAgent;
    /** "tablet", "handset" or "unknow", from the screen size. */
    public static String deviceType;
    /** Characters of the user agent that would break a key=value,... parameter string. */
    public static final String[][] replacements = {{",", " "}, {"=", " "}};
    /** The parameter names the device information is sent under. */
    public static final String[][] keys = {{"os.system"}, {"os.manufact"}, {"os.model"}, {"os.release"}};

    /** The operating system and hardware. */
    public static AnimationBuilder getDeviceInfo(Context context) {
        AnimationBuilder params = new AnimationBuilder(17);
        params.putValue("os.system", "Android", true);
        params.putValue("os.manufact", Build.MANUFACTURER, true);
        params.putValue("os.model", Build.MODEL, true);
        params.putValue("os.release", Build.VERSION.RELEASE, true);
        return params;
    }

    /** The app asking: its package and version. */
    public static AnimationBuilder getSystemInfo(Context context) {
        AnimationBuilder params = new AnimationBuilder(17);
        params.putValue("app.pkg", context.getPackageName(), true);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.putValue("app.ver.name", info.versionName, true);
        } catch (Exception ignored) {
            // an unknown version is left out
        }
        return params;
    }

    /** The device and the screen it shows on. */
    public static AnimationBuilder collectParams(Context context) {
        AnimationBuilder params = getDeviceInfo(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.putValue("os.resolution", metrics.widthPixels + "*" + metrics.heightPixels, true);
        params.putValue("os.density", String.valueOf(metrics.density), true);
        return params;
    }
}
