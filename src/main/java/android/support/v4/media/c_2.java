/*
 * Holds the state of one media browser connection: it builds a platform MediaBrowser for the given
 * service, passing a hints Bundle that carries a client version. Before the browser is created it
 * stores itself in the callback's impl field, so the callback can reach it.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat;

import browser.BrowserCallback;
import live.player.PlayerManager;

public class c_2
{
    public final MediaBrowserCompat.CallbackHandler d;
    public PlayerManager f;
    public Messenger g;
    public MediaSessionCompat.Token h;
    public final androidx.collection.ArrayMap e;
    public final Context a;
    public final Bundle c;
    public final MediaBrowser b;

    public c_2(Context context, ComponentName service, BrowserCallback callback)
    {
        // The handler is given this object so the messages it handles can reach this connection.
        this.d = new MediaBrowserCompat.CallbackHandler(this);
        this.e = new androidx.collection.ArrayMap();
        this.a = context;
        this.c = new Bundle();
        // Root hints sent to the service when connecting; the client version is 1.
        this.c.putInt("extra_client_version", 1);
        // Set before the MediaBrowser is created, so the callback refers to this object before any
        // connection callback can run.
        callback.impl = this;
        this.b = new MediaBrowser(context, service, (MediaBrowser.ConnectionCallback) callback.frameworkCallback, this.c);
    }
}
