/*
 * Handles banner clicks by passing the banner item at the clicked position, with code 102, to the
 * view-change listener held by the AppBarScrollListener fragment.
 */
package app.home3;

import com.ralvotro.angpai.base.OnAppListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public final class BannerClickListener implements OnBannerListener {
    public final AppBarScrollListener fragment;
    public final ArrayList items;

    public BannerClickListener(AppBarScrollListener appBarScrollListener, ArrayList arrayList) {
        this.fragment = appBarScrollListener;
        this.items = arrayList;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object data, int position) {
        AppBarScrollListener appBarScrollListener = this.fragment;
        // The listener is read at click time, not at construction, so one set later is still used.
        // When none is set, a no-op listener swallows the click.
        OnAppListener.OnViewChangeListener listener = appBarScrollListener.listener;
        if (listener == null) {
            listener = new NoopViewChangeListener();
        }
        // The item comes from the list captured at construction, not from the data argument, so
        // position must lie inside that list.
        listener.onCallback(102, this.items.get(position));
    }
}
