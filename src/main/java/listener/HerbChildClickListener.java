/*
 * Sends taps on a herb list row's buttons to GoodsItemGo. It passes the activity's root list
 * adapter rather than the adapter the event came from, with null as the last argument.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.main.page_home.chinese_herb.ChineseHerbActivity;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

/**
 * Goods buttons in the herb list go to the shared goods-item handler.
 */
public final class HerbChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ChineseHerbActivity activity;

    public HerbChildClickListener(ChineseHerbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemGo.onItemChildClick(activity, activity.rootListView.getAdapter(), view, position, null);
    }
}
