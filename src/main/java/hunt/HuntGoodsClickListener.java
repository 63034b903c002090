/*
 * Opens the goods detail screen for the tapped row of a card's inner goods list. The goods list
 * passed in must be the one the inner adapter displays, because the click position is used as an
 * index into it. The context comes from the outer HuntBangAdapter through contextOf.
 */
package hunt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import java.util.List;

/**
 * 产品详情点击事件
 */
public final class HuntGoodsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public HuntGoodsClickListener(HuntBangAdapter adapter, List<Goods> goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    public final HuntBangAdapter adapter;
    public final List<Goods> goods;

    @Override
    public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        Goods good = goods.get(position);
        GoodsDetailActivity.start(HuntBangAdapter.contextOf(this.adapter), good.getId());
    }
}
