package browser;

import android.support.v4.media.c_2;

/**
 * Connection callback of a media browser: holds the browser it belongs to (impl, set when the
 * browser is built) and the framework callback object handed to android.media.browse.MediaBrowser.
 */
public class BrowserCallback {
    public Object frameworkCallback;
    public c_2 impl;
}
