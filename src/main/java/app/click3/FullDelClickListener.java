/*
 * Handles taps on child views in the detail screen's list by passing the activity, the list's
 * adapter, the tapped view and its position to the shared goods-item handler, with null as the
 * last argument.
 */
package app.click3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.main.page_home.full_list.FullDelActivity;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class FullDelClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FullDelActivity activity;

    public FullDelClickListener(FullDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FullDelActivity activity = this.activity;
        GoodsItemGo.onItemChildClick(activity, activity.listView.getAdapter(), view, i, null);
    }
}
