/*
 * Forwards taps on goods list items to the AppBarScrollListener's view-change listener with code
 * 101 and the tapped item.
 */
package app.home3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.OnAppListener;

import java.util.ArrayList;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AppBarScrollListener fragment;
    public final ArrayList items;

    public GoodsItemClickListener(AppBarScrollListener appBarScrollListener, ArrayList arrayList) {
        this.fragment = appBarScrollListener;
        this.items = arrayList;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AppBarScrollListener appBarScrollListener = this.fragment;
        // Reading the field at tap time picks up a listener assigned after this object was built;
        // a null listener falls back to NoopViewChangeListener, so the tap does nothing.
        OnAppListener.OnViewChangeListener listener = appBarScrollListener.listener;
        if (listener == null) {
            listener = new NoopViewChangeListener();
        }
        // Position indexes the list given to the constructor, so it must stay in step with the
        // adapter's data or the wrong item, or an IndexOutOfBoundsException, results.
        listener.onCallback(101, this.items.get(position));
    }
}
