package link;

import android.content.Context;

/**
 * Opens tapped links in the app's web page; the context starts that page.
 */
public final class LinkClickHandler {
    public final Context context;

    public LinkClickHandler(Context context) {
        this.context = context;
    }
}
