/*
 * Handles a click on one GoodsAutoListView row. When SingleClickListener passes a click as not a
 * double click, it casts the entry at the stored position to HomeItem and hands it to
 * AppUtils.jumpByHomeItem with the view's context.
 */
package com.ralvotro.angpai.main.page_home.goods_list.view;

import android.content.Context;
import android.view.View;

import app.util2.AppUtils;

import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.List;

public final class GoodsAutoListItemClickListener extends SingleClickListener {

    public final GoodsAutoListView listView;
    /**
     * The raw list must hold HomeItem entries, or the cast throws. The position is fixed at
     * construction, so it reads whatever entry sits at that index when clicked.
     */
    public final List items;
    public final int position;

    public GoodsAutoListItemClickListener(GoodsAutoListView listView, List items, int position) {
        super();
        this.listView = listView;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        Context context = listView.getContext();
        HomeItem item = (HomeItem) items.get(position);
        AppUtils.jumpByHomeItem(context, item);
    }
}
