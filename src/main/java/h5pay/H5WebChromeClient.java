/*
 * WebChromeClient subclass that overrides nothing, so it keeps all the default behaviour.
 */
package h5pay;

import android.webkit.WebChromeClient;

public final class H5WebChromeClient extends WebChromeClient {
}
