/*
 * Opens the detail page of the goods item tapped in the combo list.
 */
package com.ralvotro.angpai.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

public final class GDelZuheItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GDelZuheView zuheView;

    public GDelZuheItemClickListener(GDelZuheView zuheView) {
        this.zuheView = zuheView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads zuheView.items, the same list that setData hands to the adapter, so the position
        // matches the shown item.
        GoodsDetailActivity.start(zuheView.getContext(), ((Goods) zuheView.items.get(position)).getId());
    }
}
