/*
 * Holds one banner page view and the goods RecyclerView found inside it, which BannerGoodsAdapter
 * sets after construction.
 */
package home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页banner
 */
public final class BannerGoodsHolder extends RecyclerView.ViewHolder {

    public BannerGoodsHolder(View itemView) {
        super(itemView);
    }

    /**
     * 商品列表
     */
    public RecyclerView goodsRecycler;

}
