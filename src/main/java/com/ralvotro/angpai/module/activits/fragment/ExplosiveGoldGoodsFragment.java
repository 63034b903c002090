/*
 * Shows a paged, refreshable list of goods found with a GoodsWords query. The query comes from the
 * goodsWords field, or, the first time it is needed, from a hosting ExplosiveGoldActivity. It is
 * sent with the page number. Without a query the page is reported as empty at once. Rows are
 * ExplosiveGoldViewHolder objects, and onBindRvViewHolder stores each Goods on its holder for
 * click handling.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.dao.SimpleHttpCallback;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.activits.ExplosiveGoldActivity;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;

public class ExplosiveGoldGoodsFragment extends BaseListFragment {

    /**
     * The cached search query. When it is null, requestData copies it from ExplosiveGoldActivity
     * if that activity is the host.
     */
    public GoodsWords goodsWords;

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final int getBackgroundColor() {
        return getResources().getColor(R.color.bg_color_2);
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_list_empty, parent, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_list_explosivegold, viewGroup, false);
        return new ExplosiveGoldViewHolder(this, contentView);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ExplosiveGoldViewHolder h = (ExplosiveGoldViewHolder) holder;
        // Only the first row shows the top spacer. It is set both ways because holders are reused.
        if (pos == 0) {
            h.vTopSpan.setVisibility(View.VISIBLE);
        } else {
            h.vTopSpan.setVisibility(View.GONE);
        }
        Goods item = (Goods) h.fragment.getData(pos);
        // UI
        h.goods = item;
        // The first entry of the item's list supplies the thumbnail. A null or empty list falls
        // back to the default goods icon.
        if (item.getList() != null && item.getList().size() > 0) {
            ImageLoader.loadDefaultImage(h.ivIcon, item.getList().get(0).getThumbnail());
        } else {
            h.ivIcon.setImageResource(R.drawable.icon_default_goods);
        }
        if (item.getStockNum() > 0) {
            h.tvStockTag.setVisibility(View.GONE);
            h.ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add);
        } else {
            h.tvStockTag.setVisibility(View.VISIBLE);
            h.ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add_un);
        }
        h.tvName.setText(item.getName());
        h.tvCompany.setText(item.getManufacturerName());
        h.tvModel.setText("规格：" + item.getSpecification());
        if (TextUtils.isEmpty(item.getExpirationDate())) {
            h.tvTime.setVisibility(View.GONE);
        } else {
            h.tvTime.setVisibility(View.VISIBLE);
            h.tvTime.setText("效期：" + item.getExpirationDate());
        }

        // 金额
        if (item.isPriceEnable()) {
            h.tvPrice.setText(PriceFormatter.formatPrice(item.getSellingPrice()));
        } else {
            // When isPriceEnable is false, a fixed pending-review label replaces the formatted
            // selling price.
            h.tvPrice.setText("审核中");
        }
        // 波普币
        if (item.getInVogueCoin() > 0) {
            // The coin count and its description appear only for a positive coin value. Otherwise
            // the count text is cleared, so a recycled row shows nothing stale.
            h.ivBpj.setVisibility(View.VISIBLE);
            h.tvTagInfo.setVisibility(View.VISIBLE);
            h.tvBpjNum.setText(item.getInVogueCoin() + "");
            h.tvTagInfo.setText(item.getInVogueDesc() + "");
        } else {
            h.ivBpj.setVisibility(View.GONE);
            h.tvTagInfo.setVisibility(View.GONE);
            h.tvBpjNum.setText("");
        }

        // 原价：retailPrice、优惠后售价sellingPrice(0.01)
        double sellingPrice = 0f; // 售价
        try {
            // The selling price arrives as a string. Text that cannot be parsed leaves the value
            // at 0, which hides the struck-through retail price below.
            sellingPrice = Double.parseDouble(item.getSellingPrice());
        } catch (Exception e) {
        }
        // The retail price appears only when prices are enabled, the retail value exists, the
        // selling price is at least 0.01, and retail exceeds selling. For example, retail 20 with
        // selling "15.5" shows 20 struck through; selling "0" or a null retail hides it.
        if (item.isPriceEnable() && item.getRetailPrice() != null && sellingPrice > 0.009 && item.getRetailPrice() > sellingPrice) {
            h.tvPriceCost.setText(PriceFormatter.formatSpanPrice(item.getRetailPrice()));
            h.tvPriceCost.setVisibility(View.VISIBLE);
        } else {
            h.tvPriceCost.setVisibility(View.GONE);
        }
    }

    @Override
    public final void requestData(int pageNum) {
        // The loading view is shown only when the list already holds rows.
        if (getAllData().size() > 0) {
            loadView.showLoading();
        }
        GoodsWords searchWords = this.goodsWords;
        if (searchWords == null) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof ExplosiveGoldActivity) {
                this.goodsWords = ((ExplosiveGoldActivity) fragmentActivity).goodsWords;
            }
            searchWords = this.goodsWords;
        }
        // With no query from either source, the page is reported with null and no request is sent.
        if (searchWords == null) {
            setRequestData(pageNum, null);
            return;
        }
        // Records the query's current string form on the query itself through setOldString before
        // it is sent.
        searchWords.setOldString(searchWords.toString());
        CommonApi.buildGoodsList1Api(pageNum, searchWords)
                .submit(new SimpleHttpCallback<AcceptListData<Goods>>() {
            @Override
            public void onSuccess(AcceptListData<Goods> acceptGoods) {
                setRequestData(pageNum, acceptGoods.getList());
            }

            @Override
            protected void onFailure(String info) {
                // On failure the page is reported with null instead of a list.
                setRequestData(pageNum, null);
            }
        });
    }

}
