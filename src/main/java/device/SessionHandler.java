package device;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;

/**
 * Work a speech session needs done on the main thread; kind 0 reads the web view's user agent
 * (message 1) into DeviceInfoProvider.
 */
public final class SessionHandler implements Handler.Callback {
    public final Context context;
    public final int kind;

    public SessionHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            DeviceInfoProvider.userAgent = WebSettings.getDefaultUserAgent(context);
            return true;
        }
        return false;
    }
}
