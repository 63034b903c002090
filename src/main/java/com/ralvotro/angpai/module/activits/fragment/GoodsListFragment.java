/*
 * A RecyclerView row holder for promoted goods, used by both OrderListFragment and
 * ColumnItemFragment. The constructor finds the row views and sends two kinds of click to onClick.
 * bind() stores the goods in addButton and fills the views from it; onClick then reads addButton,
 * so bind must run before any click. The owning BaseListFragment supplies the Activity for the
 * purchase dialog and the Context for the detail page.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.exoplayer.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.ActivitGoods;
import com.ralvotro.angpai.dialog.NewBuyGoodsDialog;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;

/**
 * 促销商品列表的一行(item_list_goods_activit_discount)。addButton 为该行商品, adapter 为所在列表:
 * 加购成功后 NewBuyGoodsClickListener 把 addButton 标为已在购物车并刷新 adapter。
 */
public final class GoodsListFragment extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BaseListFragment adapter;
    public ActivitGoods addButton;

    final ImageView icon;
    final ImageView addView;
    final TextView name;
    final TextView company;
    final TextView model;
    final TextView time;
    final TextView price;
    final TextView costPrice;
    final TextView cartStatus;
    final TextView stockTag;

    public GoodsListFragment(BaseListFragment list, View itemView) {
        super(itemView);
        adapter = list;
        icon = itemView.findViewById(R.id.iv_icon);
        addView = itemView.findViewById(R.id.iv_btn_add);
        name = itemView.findViewById(R.id.tv_name);
        company = itemView.findViewById(R.id.tv_company);
        model = itemView.findViewById(R.id.tv_model);
        time = itemView.findViewById(R.id.tv_time);
        price = itemView.findViewById(R.id.tv_price);
        costPrice = itemView.findViewById(R.id.tv_price_cost);
        // ORs in the strike-through flag so the paint keeps its existing flags and the old price
        // is drawn crossed out.
        costPrice.getPaint().setFlags(costPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        cartStatus = itemView.findViewById(R.id.tv_cart_status);
        stockTag = itemView.findViewById(R.id.tv_stock_tag);
        // The whole row and the add icon share this listener, and onClick tells them apart by view
        // id.
        itemView.findViewById(R.id.v_btn_item).setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    public void bind(ActivitGoods goods) {
        addButton = goods;
        ImageLoader.loadDefaultImage(icon, goods.getImg());
        name.setText(goods.getName());
        company.setText(goods.getManufacturerName());
        model.setText("规格：" + goods.getSpecification());
        // The line is hidden when the expiration date is empty, so the "效期：" text shows only for
        // goods that have a date.
        time.setVisibility(TextUtils.isEmpty(goods.getExpirationDate()) ? View.GONE : View.VISIBLE);
        time.setText("效期：" + goods.getExpirationDate());
        price.setText(PriceFormatter.formatPrice(goods.getSellingPrice()));
        // The crossed-out price shows only when it is above the selling price. For example, retail
        // 12.5 with selling 10 shows it, and equal prices hide it.
        costPrice.setVisibility(goods.getRetailPrice() > goods.getSellingPrice() ? View.VISIBLE : View.GONE);
        costPrice.setText(PriceFormatter.formatSpanPrice(goods.getRetailPrice()));
        cartStatus.setVisibility(goods.getIsInCart() == 1 ? View.VISIBLE : View.GONE);
        stockTag.setVisibility(goods.getStockNum() > 0 ? View.GONE : View.VISIBLE);
        // Stock of zero or less shows the out-of-stock tag and the greyed add icon, and onClick
        // applies the same stock test.
        addView.setImageResource(goods.getStockNum() > 0 ? R.drawable.icon_list_goods_add : R.drawable.icon_list_goods_add_un);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_btn_add) {
            // Out-of-stock goods open no dialog, so tapping the grey icon does nothing.
            if (addButton.getStockNum() > 0) {
                new NewBuyGoodsDialog(adapter.getActivity(), addButton, new q_2(this, 20)).show();
            }
        } else {
            // Every click that is not on the add icon (here the row's v_btn_item) opens the goods
            // detail page for the bound id.
            GoodsDetailActivity.start(adapter.getContext(), addButton.getId());
        }
    }
}
