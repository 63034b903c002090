/*
 * Handles child-view clicks in the exchange list by handing them to GoodsItemGo.onItemChildClick.
 * It passes the activity and the adapter read from the activity's goodsView, with null as the last
 * argument.
 */
package exchange.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.main.page_home.exchange.ExcListActivity;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class ExcListClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ExcListActivity activity;

    public ExcListClickListener(ExcListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ExcListActivity act = activity;
        GoodsItemGo.onItemChildClick(act, act.goodsView.getAdapter(), view, i, null);
    }
}
