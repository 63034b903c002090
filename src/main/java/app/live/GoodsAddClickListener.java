/*
 * Opens the goods-add popup when the confirm child view of a goods row is clicked, and has the
 * fragment's list reset when that popup reports back.
 */
package app.live;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.live_bean.LiveGoods;
import com.ralvotro.angpai.main.page_home.live_2026.pop.Live06GoodsAddPop;

public final class GoodsAddClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LiveGoodsFragment fragment;

    public GoodsAddClickListener(LiveGoodsFragment liveGoodsFragment) {
        this.fragment = liveGoodsFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item is read before the id check, so any child click needs a valid position in the
        // adapter's data.
        LiveGoods liveGoods = (LiveGoods) baseQuickAdapter.getData().get(position);
        if (view.getId() == R.id.ll_goods_ok) {
            Live06GoodsAddPop live06GoodsAddPop = new Live06GoodsAddPop(this.fragment.getContext(), liveGoods);
            LiveGoodsFragment liveGoodsFragment = this.fragment;
            // Storing the new popup on the fragment replaces any earlier reference and lets
            // resetGoodsList hide it later. PopDismissListener is attached before show, so no
            // callback is missed.
            liveGoodsFragment.addPop = live06GoodsAddPop;
            liveGoodsFragment.addPop.setOnViewChangeListener(new PopDismissListener(this));
            this.fragment.addPop.show();
        }
    }
}
