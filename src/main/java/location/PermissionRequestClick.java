/*
 * Click handler for the location-permission popup; it keeps the helper and listener it was built
 * with and, on click, starts the PermissionX request through LocationHelper.requestPermission.
 */
package location;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;

public final class PermissionRequestClick implements View.OnClickListener {
    public final LocationHelper owner;
    public final OnAppListener.OnViewChangeListener listener;

    public PermissionRequestClick(LocationHelper owner, OnAppListener.OnViewChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        LocationHelper.requestPermission(owner, listener);
    }
}
