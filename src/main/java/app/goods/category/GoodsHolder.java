/*
 * Holder for one goods card that finds the image, price, name and model views and opens the
 * product detail screen when the card is tapped. The views and the item are filled from outside
 * this class.
 */
package app.goods.category;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.homelist.RecommendGoodsAdapter;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

public final class GoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public HomeItem item;
    public final ImageView imageView;
    public final TextView modelView, nameView, priceView;
    public final RecommendGoodsAdapter adapter;

    public GoodsHolder(RecommendGoodsAdapter adpt, View view) {
        super(view);
        adapter = adpt;
        imageView = view.findViewById(R.id.iv_img);
        priceView = view.findViewById(R.id.tv_price);
        nameView = view.findViewById(R.id.tv_name);
        modelView = view.findViewById(R.id.tv_model);
        // The whole card is the click target.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The detail screen is started from the owning adapter's context, with the id of the item
        // set on this holder, so item must be set before a tap.
        Context ctx = adapter.context;
        GoodsDetailActivity.start(ctx, item.getId());
    }
}
