/*
 * Handles taps on a goods list shown by HomeRecoAdapter: an item with id 0 gets a long toast
 * saying no goods information was found, and any other id opens its detail screen.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import java.util.List;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeRecoAdapter host;
    public final List goods;

    public GoodsItemClickListener(HomeRecoAdapter host, List goods) {
        this.host = host;
        this.goods = goods;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position must index the same list the adapter displays, or the wrong item is checked and
        // opened.
        if (((Goods) goods.get(position)).getId() == 0) {
            CmToast.showLong(host.getContext(), "未查询到商品信息");
        } else {
            GoodsDetailActivity.start(host.getContext(), ((Goods) goods.get(position)).getId());
        }
    }
}
