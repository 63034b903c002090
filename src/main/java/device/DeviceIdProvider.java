package device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The id the speech sessions know this device by: the one last handed in, else the Android id.
 */
public final class DeviceIdProvider {
    private static String id;

    public static void update(String value) {
        id = value;
    }

    public static String getUniqueId(Context context) {
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }
}
