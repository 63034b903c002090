/*
 * Popup showing the gift tiers of a combination gift offer. iniCreateData takes a CartZhmzBean
 * from the first argument and keeps a separate object rebuilt through fastjson, so the popup does
 * not work on the caller's instance. initView fills the tag, a fixed description, the threshold
 * with its unit and label, and a list of gift tiers. initListener wires the close and confirm
 * buttons. initView reads the bean without a null check, so callers must pass a CartZhmzBean as
 * the first argument.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean;
import com.ralvotro.angpai.tools.PriceFormatter;

/**
 * 组合满赠-满赠阶梯
 */
public class CartZhmzJtiPop extends BaseXPopup {
    public CartZhmzJtiPop(Context context, int mode, Object[] args) {
        super(context, mode, args);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_zhmz_jti_item;
    }

    public TextView tagView;
    public TextView thresholdView;
    public TextView descView;
    public TextView labelView;
    public RecyclerView goodsListView;
    public View confirmView;
    public ImageView closeView;

    public CartZhmzBean bean;

    @Override
    public final void iniCreateData(Object... args) {
        //通过JSON复制一份传入的数据
        if (args != null && args.length > 0) {
            Object data = args[0];
            if (data instanceof CartZhmzBean) {
                bean = (CartZhmzBean) data;
                // Serializing and parsing back yields a new CartZhmzBean holding the same
                // JSON-visible fields.
                bean = JSON.parseObject(JSON.toJSONString(bean), CartZhmzBean.class);
            }
        }
        setOverlayNavigationBarMode(536870912);

    }

    @Override
    public final void initListener() {

        // CartConpenClickListener uses mode 1 for this popup's close button and mode 2 in
        // CartZhmzPop.
        closeView.setOnClickListener(new CartConpenClickListener(this, 1));
        confirmView.setOnClickListener(new GiftConfirmClickListener(this));
    }

    @Override
    public final void initView() {
        tagView = (TextView) findViewById(R.id.tv_pop_tag);
        labelView = (TextView) findViewById(R.id.tv_threshold_label);
        thresholdView = (TextView) findViewById(R.id.tv_pop_threshold_value);
        descView = (TextView) findViewById(R.id.tv_pop_desc);
        goodsListView = (RecyclerView) findViewById(R.id.rv_goods_list);
        confirmView = (View) findViewById(R.id.btn_confirm);
        closeView = (ImageView) findViewById(R.id.iv_close);

        tagView.setText(bean.name);
        //设置描述
        descView.setText("支持根据满足的最高门槛额度，任意组合赠品数量，例如：当前满足的最高门槛为260，则支持选择6个门槛为40的商品，或者3个门槛为20的商品+2个门槛为80的商品");
        //单位
        String unit = bean.discount_condition == 1 ? "元" : "个";

        // discount_condition 1 treats max_threshold as an amount formatted by PriceFormatter and
        // shown with 元; any other value shows the raw number with 个. For example, 260 with
        // condition 2 reads 260个.
        String threshold =
                bean.discount_condition == 1 ? String.valueOf(PriceFormatter.format(bean.max_threshold)) : (String.valueOf(bean.max_threshold));

        //设置门槛
        thresholdView.setText(threshold + unit);
        //是否组合满赠是按照最高门槛为依据
        labelView.setText(bean.is_pack == 1 ? "当前组合满足最高门槛: " : "当前组合满足门槛: ");
        // The label depends on is_pack: the value 1 calls the threshold the highest one met, and
        // any other value uses the plain label.
        goodsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this popup and the copied bean's gift list.
        CartGiftStageAdapter adapter = new CartGiftStageAdapter(this, bean.gift);
        goodsListView.setAdapter(adapter);
        // The gift list is passed as the view used for keyboard handling.
        setKeyBoard(goodsListView);
    }

}
