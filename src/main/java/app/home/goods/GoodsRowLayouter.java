/*
 * Meant to run once the RecyclerView has been measured, since run reads getHeight and hands that
 * height to the new CartGoodsListAdapter as itemHeight; before measuring, the height is zero. Kind
 * 1 gets a six-column grid, and any other kind gets a vertical list with a row layout chosen by
 * kind. run then sets the layout manager, turns nested scrolling off, attaches the adapter and
 * gives it a click listener.
 */
package app.home.goods;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.EmptyItemClickListener;
import app.util.AppUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.manager.GridItemDecoration;
import com.ralvotro.angpai.main.page_cart.pop.CartGoodsListAdapter;

import java.util.List;

/**
 * Lays out one banner page of goods once the page has its height: kind 0 (hot goods) and 2 (new
 * goods) stack three rows, kind 1 (activity goods) a grid of six columns and two rows.
 */
public final class GoodsRowLayouter implements Runnable {
    public final RecyclerView recyclerView;
    public final List goodsList;
    public final Context context;
    public final int kind;

    public GoodsRowLayouter(RecyclerView recyclerView, List goodsList, Context context, int kind) {
        this.recyclerView = recyclerView;
        this.goodsList = goodsList;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        int height = recyclerView.getHeight();
        CartGoodsListAdapter adapter;
        if (kind == 1) {
            adapter = new CartGoodsListAdapter(R.layout.re_home_act_item, 2, goodsList);
            // Grid items get the page height less 5dp; for example, if 5dp is 10px, a 400px page
            // gives 390px items.
            adapter.itemHeight = height - AppUtils.pxFromDp(5.0f);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
            // Adds the spacing decoration only on the first run for this view, because a second
            // one would add its spacing again.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridItemDecoration(6, AppUtils.pxFromDip(5), false));
            }
        } else {
            // Kind 0 uses one row layout, and any kind other than 0 or 1 uses the other.
            int layout = kind == 0 ? R.layout.re_home_mini_item : R.layout.re_home_mini_left_item;
            adapter = new CartGoodsListAdapter(layout, 1, goodsList);
            // The list adapter gets the full, unreduced page height.
            adapter.itemHeight = height;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        // Stops this list from taking part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EmptyItemClickListener());
    }
}
