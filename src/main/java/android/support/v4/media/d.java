/*
 * Subclass that e_2 picks on API 26 and above; it adds nothing beyond the parent constructor.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

import browser.BrowserCallback;

public final class d extends c_2
{
    public d(Context context, ComponentName service, BrowserCallback callback)
    {
        super(context, service, callback);
    }
}
