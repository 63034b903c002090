/*
 * Builds a four-column grid in a given recycler view and sizes its items from that view's current
 * height. The work runs as a Runnable so it can be posted until the view has been laid out.
 */
package app.adapter3;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.manager.GridItemDecoration;
import com.ralvotro.angpai.main.page_cart.pop.CartGoodsListAdapter;

import java.util.List;

public final class HomeGridSetup implements Runnable {

    public final RecyclerView recyclerView;
    public final List contentList;
    public HomeGridSetup(RecyclerView rv, List list, Context ctx) {
        recyclerView = rv;
        contentList = list;
    }

    @Override
    public final void run() {
        // Before layout has measured the view, getHeight returns 0, so running this early would
        // give items a negative height.
        int height = recyclerView.getHeight();
        // For example, a 300 px view on a screen where 5 dp converts to 15 px gives items 285 px.
        int adjustedHeight = height - AppUtils.pxFromDp(5.0f);
        CartGoodsListAdapter adapter = new CartGoodsListAdapter(R.layout.re_home_act_item, 2, contentList);
        adapter.itemHeight = adjustedHeight;
        recyclerView.setAdapter(adapter);
        GridLayoutManager tlm = new GridLayoutManager(recyclerView.getContext(), 4);
        recyclerView.setLayoutManager(tlm);
        recyclerView.setNestedScrollingEnabled(false);
        // The guard stops a second run from adding the spacing decoration again and doubling the
        // gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(4, AppUtils.pxFromDip(5), false));
        }
        adapter.setOnItemClickListener(new EmptyItemClickListener());
    }
}
