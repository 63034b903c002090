/*
 * Shows recommended goods in one of two layouts, chosen by the mode fixed at construction. Mode 0
 * uses RecommendGoodsViewHolder, with a selling price and a struck-through cost price. Any other
 * mode uses GoodsHolder, with a single price. The public `context` and `items` fields have to be
 * set before the list is shown. `items` holds HomeItem objects.
 */
package app.homelist;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;

import app.goods.category.GoodsHolder;

import java.util.ArrayList;

public final class RecommendGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Mode 0 selects the detail-page recommendation layout; every other value selects the clinic
     * goods layout.
     */
    public final int type;
    /**
     * Used to inflate rows, and read by RecommendGoodsViewHolder to open the goods detail screen.
     */
    public Context context;
    /**
     * Must be set before the list is shown, because getItemCount reads its size.
     */
    public ArrayList items;

    public RecommendGoodsAdapter(int t) {
        this.type = t;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0:
                return new RecommendGoodsViewHolder(
                    this, LayoutInflater.from(context).inflate(R.layout.item_goods_detail_recommend_goods, parent, false)
                );
            default:
                return new GoodsHolder(this, LayoutInflater.from(context).inflate(R.layout.item_area_clinic_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (type) {
            case 0:
                RecommendGoodsViewHolder holder = (RecommendGoodsViewHolder) viewHolder;

                HomeItem item = (HomeItem) items.get(i);
                // The holder keeps the bound item so that its click opens the detail page for this
                // exact row.
                holder.item = item;
                String url = item.getImg();
                ImageLoader.loadDefaultImage(holder.image, url);

                holder.nameView.setText(item.getName());
                holder.modelView.setText(item.getSpecification());

                boolean priceEnable = item.priceEnable;
                TextView costPriceView = holder.costPriceView;
                TextView sellPriceView = holder.sellPriceView;
                // Both price views are written in each branch so a recycled holder never keeps
                // another item's prices; while prices are not enabled the sell view reads "审核中"
                // and the cost view is blank.
                if (priceEnable) {
                    sellPriceView.setText(PriceFormatter.format(item.getSellingPrice()));
                    costPriceView.setText(PriceFormatter.format(item.getRetailPrice()));
                } else {
                    sellPriceView.setText("审核中");
                    costPriceView.setText("");
                }
                break;
            default:
                GoodsHolder goodsHolder = (GoodsHolder) viewHolder;


                HomeItem goodFormsImp = (HomeItem) this.items.get(i);
                // Stored on the holder for the same purpose as in mode 0, so that row actions can
                // reach this item.
                goodsHolder.item = goodFormsImp;
                String goodFormsImpImg = goodFormsImp.getImg();
                ImageLoader.loadDefaultImage(goodsHolder.imageView, goodFormsImpImg);

                SpannableStringBuilder priceString = PriceFormatter.format(goodFormsImp.getSellingPrice());
                goodsHolder.priceView.setText(priceString);
                goodsHolder.nameView.setText(goodFormsImp.getName());
                goodsHolder.modelView.setText(goodFormsImp.getSpecification());
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Both branches return the size of items, so the row count does not depend on the mode.
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
}
