/*
 * Shows a paged, refreshable, single-column list of discounted goods, filtered by typeFilter and
 * zqFilter. The header's two radio groups get CheckedFilterListener instances, which write those
 * fields and reload. requestData sends their current values with the page number. Rows are
 * DiscountViewHolder objects, and onBindRvViewHolder stores the bound goods on each holder so its
 * click handler acts on that item.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.dao.SimpleHttpCallback;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.goods.ActivitGoods;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class DiscountFragment extends BaseListFragment {

    /**
     * Written by CheckedFilterListener kind 0 (values 0, 1 or 3) and read by requestData; starts
     * at 0.
     */
    public int typeFilter = 0;
    /**
     * Written by CheckedFilterListener kind 1 (values 0, 1, 4, 7 or 8) and read by requestData;
     * starts at 0.
     */
    public int zqFilter = 0;

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final int getColumn() {
        return 1;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
        return new DiscountViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_list_goods_activit_discount, viewGroup, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int pos) {
        DiscountViewHolder h = (DiscountViewHolder) holder;
        // Only the first row shows the top spacer. Each visibility is set both ways because
        // holders are reused.
        if (pos == 0) {
            h.spanView.setVisibility(View.VISIBLE);
        } else {
            h.spanView.setVisibility(View.GONE);
        }
        // Stored on the holder so that a later tap on the row or the add button uses this item.
        h.goods = (ActivitGoods) h.fragment.getData(pos);

        ImageLoader.loadDefaultImage(h.icon, h.goods.getImg());
        h.videoTag.setVisibility(View.GONE);
        String t = h.goods.getName();
        h.name.setText(t);
        t = h.goods.getManufacturerName();
        h.company.setText(t);
        t = "规格：" + h.goods.getSpecification();
        h.model.setText(t);
        int i = h.goods.getIsInCart();
        if (i == 1) {
            h.cartStatus.setVisibility(View.VISIBLE);
        } else {
            h.cartStatus.setVisibility(View.GONE);
        }
        boolean hasTime = !TextUtils.isEmpty(h.goods.getExpirationDate());
        if (hasTime) {
            h.time.setVisibility(View.VISIBLE);
            h.time.setText("效期：" + h.goods.getExpirationDate());
        } else {
            h.time.setVisibility(View.GONE);
        }
        // Zero or negative stock shows the stock tag and the disabled add icon. The holder's click
        // handler also skips the buy dialog in that case.
        if (h.goods.getStockNum() > 0) {
            h.stockTag.setVisibility(View.GONE);
            h.addButton.setImageResource(R.drawable.icon_list_goods_add);
        } else {
            h.stockTag.setVisibility(View.VISIBLE);
            h.addButton.setImageResource(R.drawable.icon_list_goods_add_un);
        }
        // The tag list starts empty, so every check below is false and each listed tag is hidden.
        // tag10 is made visible again further down with the discount label.
        List<String> tag = new ArrayList<>();
        h.tag1.setVisibility(tag.contains("1") ? View.VISIBLE : View.GONE);
        h.tag2.setVisibility(tag.contains("2") ? View.VISIBLE : View.GONE);
        h.tag3.setVisibility(tag.contains("3") ? View.VISIBLE : View.GONE);
        h.tag4.setVisibility(tag.contains("4") ? View.VISIBLE : View.GONE);
        h.tag5.setVisibility(tag.contains("5") ? View.VISIBLE : View.GONE);
        h.tag6.setVisibility(tag.contains("6") ? View.VISIBLE : View.GONE);
        h.tag7.setVisibility(tag.contains("7") ? View.VISIBLE : View.GONE);
        h.tag8.setVisibility(tag.contains("8") ? View.VISIBLE : View.GONE);
        h.tag9.setVisibility(tag.contains("9") ? View.VISIBLE : View.GONE);
        h.tag10.setVisibility(tag.contains("10") ? View.VISIBLE : View.GONE);
        h.tag11.setVisibility(tag.contains("11") ? View.VISIBLE : View.GONE);
        h.tag12.setVisibility(tag.contains("12") ? View.VISIBLE : View.GONE);
        h.tag13.setVisibility(tag.contains("13") ? View.VISIBLE : View.GONE);
        h.tag14.setVisibility(tag.contains("14") ? View.VISIBLE : View.GONE);
        h.tag16.setVisibility(tag.contains("16") ? View.VISIBLE : View.GONE);
        h.tag17.setVisibility(tag.contains("17") ? View.VISIBLE : View.GONE);
        h.tag18.setVisibility(tag.contains("18") ? View.VISIBLE : View.GONE);

        // Hidden here, then decided again by the coupon price check at the end of this method.
        h.couponLayout.setVisibility(View.GONE);
        // priceFormat renders the selling price into price, and percentFormat renders the discount
        // percent into price119.
        String moneyT = PriceFormatter.priceFormat.format(h.goods.getSellingPrice());
        h.price.setText(moneyT);
        double num1 = h.goods.getPreferentialPercent(); // 优惠折扣
        String percentStr = PriceFormatter.percentFormat.format(num1);
        h.price119.setText(percentStr);
        h.tag10.setVisibility(View.VISIBLE);
        h.tag10.setText("折扣");
        double num2 = h.goods.getRetailPrice();
        double num3 = h.goods.getSellingPrice();
        // The retail price is shown struck through only when it is above the selling price. With
        // retail 12.5 and selling 10 it appears; with equal prices it is hidden.
        if (num2 > num3) {
            h.costPrice.setVisibility(View.VISIBLE);
            h.costPrice.setText(PriceFormatter.formatSpanPrice(h.goods.getRetailPrice()));
        } else {
            h.costPrice.setVisibility(View.GONE);
        }

        // A coupon price of zero or below hides the coupon row.
        if (h.goods.getCouponAfterPrice() > 0) {
            h.couponLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder sb = PriceFormatter.formatSpanPrice(h.goods.getCouponAfterPrice());
            h.couponPrice.setText(sb);
        } else {
            h.couponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getBackgroundColor() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_activit_discount_top, parent, false);
        RadioGroup rgType = view.findViewById(R.id.rg_type);
        RadioGroup rgZq = view.findViewById(R.id.rg_zq);
        rgType.setOnCheckedChangeListener(new CheckedFilterListener(this, 0));
        rgZq.setOnCheckedChangeListener(new CheckedFilterListener(this, 1));
        return view;
    }

    @Override
    public final void requestData(int pageNum) {
        // The filters are read when the call is made, so a reload after a radio change uses the
        // new values. On failure the page is reported with null.
        CommonApi.buildActivitsDiscountApi(pageNum, typeFilter, zqFilter)
                .submit(new SimpleHttpCallback<AcceptListData<ActivitGoods>>() {
            @Override
            public void onSuccess(AcceptListData<ActivitGoods> acceptActivitGoods) {
                setRequestData(pageNum, acceptActivitGoods.getList());
            }

            @Override
            protected void onFailure(String info) {
                setRequestData(pageNum, null);
            }
        });
    }

}
