/*
 * ViewHolder for one banner page. goodsRecycler is assigned by BannerGoodsAdapter.onCreateHolder
 * after construction.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerGoodsHolder extends RecyclerView.ViewHolder {
    public RecyclerView goodsRecycler;

    public BannerGoodsHolder(View view) {
        super(view);
    }
}
