/*
 * Routes taps on child views of add-goods list rows to GoodsItemGo, passing along the activity it
 * was built with.
 */
package qa;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.main_ywy.page_ywymy.view.YwyAddGoodsActivity;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

/**
 * Goods buttons in the add-goods list go to the shared goods-item handler.
 */
public final class AddGoodsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final YwyAddGoodsActivity activity;

    public AddGoodsItemChildClickListener(YwyAddGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter comes from the activity's goods list view, not the callback's own adapter
        // argument; the tapped position is passed on unchanged.
        GoodsItemGo.onItemChildClick(activity, activity.goodsListView.getAdapter(), view, position, null);
    }
}
