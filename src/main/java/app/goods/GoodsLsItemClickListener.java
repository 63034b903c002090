/*
 * Item-click handler for the goods history list popup. It looks up the clicked record by position
 * in the popup's data list and opens that goods' detail screen.
 */
package app.goods;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.home_bean.GdelLsjl;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.module.goods.pop.GoodsLsPop;

public final class GoodsLsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GoodsLsPop pop;

    public GoodsLsItemClickListener(GoodsLsPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsLsPop goodsLsPop = this.pop;
        GdelLsjl gdelLsjl = (GdelLsjl) goodsLsPop.getDataList().get(position);
        // An id of 0 means the record has no goods behind it, so a long toast saying no goods
        // information was found is shown instead of the detail screen.
        if (gdelLsjl.dataItem.getId() == 0) {
            CmToast.showLong(goodsLsPop.getContext(), "未查询到商品信息");
        } else {
            GoodsDetailActivity.start(goodsLsPop.getContext(), gdelLsjl.dataItem.getId());
        }
    }
}
