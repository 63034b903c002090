package app.urlutil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class KeyboardUtils {

    /**
     * Web links return 0 for the page to load them. Other schemes go to the app that handles
     * them: 1 once it is opened, -1 when no app takes them.
     */
    public static int checkUrl(Context context, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return 0;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return 1;
        } catch (ActivityNotFoundException e) {
            return -1;
        }
    }
}
