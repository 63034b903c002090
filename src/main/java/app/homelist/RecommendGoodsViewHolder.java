/*
 * Holds one recommended-goods row for mode 0 of RecommendGoodsAdapter. It finds its views once,
 * draws the cost price struck through, and listens for clicks on the whole row. A click opens the
 * goods detail screen for `item` using the adapter's context. It therefore relies on
 * onBindViewHolder having set `item` first.
 */
package app.homelist;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

public final class RecommendGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameView;
    public final ImageView image;
    public final TextView modelView;
    public final RecommendGoodsAdapter adapter;
    public final TextView sellPriceView;
    /**
     * Replaced on each bind; it is the item that onClick opens.
     */
    public HomeItem item;
    public final TextView costPriceView;

    public RecommendGoodsViewHolder(RecommendGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.iv_img);
        nameView = itemView.findViewById(R.id.tv_name);
        modelView = itemView.findViewById(R.id.tv_model);
        sellPriceView = itemView.findViewById(R.id.tv_price_sell);
        costPriceView = itemView.findViewById(R.id.tv_price_cost);
        // The cost price is drawn struck through. The strike-through flag is added to the
        // paint's other flags instead of replacing them.
        costPriceView.getPaint().setFlags(costPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The adapter's context is read at click time, so it must still be set when the row is
        // tapped.
        GoodsDetailActivity.start(adapter.context, item.getId());
    }
}
