/*
 * Holds the views of one discount-list row and handles its clicks.
 * DiscountFragment.onBindRvViewHolder fills the views and sets goods before any click can act. The
 * whole-row button opens the goods detail page, and the add button opens the buy dialog only when
 * stock is above zero.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.ActivitGoods;
import com.ralvotro.angpai.dialog.NewBuyGoodsDialog;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

public final class DiscountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView cartStatus;
    public final View spanView;
    public final TextView tag1;
    public final TextView tag2;
    public final TextView tag3;
    public final TextView tag4;
    public final TextView tag5;
    public final TextView tag6;
    public final TextView tag7;
    public final TextView tag8;
    public final TextView tag9;
    public final TextView tag10;
    public final TextView tag11;
    public final TextView tag12;
    public final TextView tag13;
    public final TextView tag14;
    public final TextView tag16;
    public final TextView tag17;
    public final TextView tag18;

    public final ImageView icon;
    public final ImageView videoTag;
    public final TextView stockTag;
    public final TextView name;
    public final TextView company;
    public final TextView model;
    public final TextView time;

    public final LinearLayout couponLayout;
    public final TextView couponPrice;

    public final TextView price;
    public final TextView costPrice;
    public final TextView price119;
    public final ImageView addButton;
    /**
     * Set on every bind and read by onClick, so after recycling it refers to the row's current
     * item.
     */
    public ActivitGoods goods;
    /**
     * Supplies the activity for the buy dialog and the context for the detail page.
     */
    public final DiscountFragment fragment;

    public DiscountViewHolder(DiscountFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // Views are looked up once here, so each bind only sets their content.
        spanView = itemView.findViewById(R.id.v_span);

        tag1 = itemView.findViewById(R.id.tv_tag_1);
        tag2 = itemView.findViewById(R.id.tv_tag_2);
        tag3 = itemView.findViewById(R.id.tv_tag_3);
        tag4 = itemView.findViewById(R.id.tv_tag_4);
        tag5 = itemView.findViewById(R.id.tv_tag_5);
        tag6 = itemView.findViewById(R.id.tv_tag_6);
        tag7 = itemView.findViewById(R.id.tv_tag_7);
        tag8 = itemView.findViewById(R.id.tv_tag_8);
        tag9 = itemView.findViewById(R.id.tv_tag_9);
        tag10 = itemView.findViewById(R.id.tv_tag_10);
        tag11 = itemView.findViewById(R.id.tv_tag_11);
        tag12 = itemView.findViewById(R.id.tv_tag_12);
        tag13 = itemView.findViewById(R.id.tv_tag_13);
        tag14 = itemView.findViewById(R.id.tv_tag_14);
        tag16 = itemView.findViewById(R.id.tv_tag_16);
        tag17 = itemView.findViewById(R.id.tv_tag_17);
        tag18 = itemView.findViewById(R.id.tv_tag_18);
        icon = itemView.findViewById(R.id.iv_icon);
        videoTag = itemView.findViewById(R.id.iv_video_tag);
        stockTag = itemView.findViewById(R.id.tv_stock_tag);
        price119 = itemView.findViewById(R.id.tv_119_price);
        cartStatus = itemView.findViewById(R.id.tv_cart_status);
        name = itemView.findViewById(R.id.tv_name);
        company = itemView.findViewById(R.id.tv_company);
        model = itemView.findViewById(R.id.tv_model);
        time = itemView.findViewById(R.id.tv_time);

        couponLayout = itemView.findViewById(R.id.ll_coupon);
        couponPrice = itemView.findViewById(R.id.tv_price_coupon);
        price = itemView.findViewById(R.id.tv_price);
        costPrice = itemView.findViewById(R.id.tv_price_cost);
        // Adds the strike-through flag to the existing paint flags, keeping the others. It is set
        // once because the paint persists across binds.
        costPrice.getPaint().setFlags(costPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        addButton = itemView.findViewById(R.id.iv_btn_add);
        // The row area and the add button share this holder's onClick, which tells them apart by
        // view id.
        itemView.findViewById(R.id.v_btn_item).setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_btn_add) {
            // Out-of-stock goods do nothing on tap; the bind step already shows the disabled icon
            // for them.
            if (goods.getStockNum() > 0) {
                // The dialog gets the current goods and a third argument built from this holder
                // with code 19.
                NewBuyGoodsDialog dialog = new NewBuyGoodsDialog(fragment.getActivity(), goods, new q_2(this, 19));
                dialog.show();
            }
        } else {
            // Any id other than the add button, here the row area, opens the detail page for the
            // item's id.
            GoodsDetailActivity.start(fragment.getContext(), goods.getId());
        }
    }
}
