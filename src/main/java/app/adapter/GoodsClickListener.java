/*
 * Opens the goods detail screen for the tapped row of an inner goods list, using the owning
 * PromoBannerAdapter's context.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import java.util.List;

public final class GoodsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PromoBannerAdapter owner;
    public final List goods;

    public GoodsClickListener(PromoBannerAdapter owner, List goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list given at construction, so that list must be the one the
        // clicked adapter shows; PromoBannerAdapter passes its capped sublist.
        Goods subGo = (Goods) goods.get(position);
        GoodsDetailActivity.start(owner.getContext(), subGo.getId());
    }
}
