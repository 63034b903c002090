/*
 * Click handler that ignores every item click, for adapters that need a listener set but no click
 * behavior.
 */
package app.adapter3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class EmptyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
