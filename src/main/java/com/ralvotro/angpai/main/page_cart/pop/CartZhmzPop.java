/*
 * Popup listing the gifts of a combination gift offer for the user to pick. iniCreateData keeps a
 * fastjson-rebuilt copy of the CartZhmzBean passed as the first argument. initView sets up the
 * list with an empty CartGoodsListAdapter. initData fills the title, the gift count subtitle and
 * the adapter's rows, but only when a bean is present. initListener wires the close button, the
 * confirm button and item clicks to helpers that take this popup. Both initData and initListener
 * use the adapter created in initView, so initView must run before them.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean;

import java.util.ArrayList;

/**
 * 购物车-组合满赠
 */
public class CartZhmzPop extends BaseXPopup {
    public CartZhmzPop(Context context, int mode, Object[] args) {
        super(context, mode, args);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_zhmz_item;
    }

    public TextView titleView;
    public TextView subTitleView;
    public RecyclerView goodsListView;
    public View confirmView;
    public ImageView closeView;

    public CartZhmzBean bean;
    public CartGoodsListAdapter adapter;

    @Override
    public final void iniCreateData(Object... args) {
        //通过JSON复制一份传入的数据
        if (args != null && args.length > 0) {
            Object data = args[0];
            if (data instanceof CartZhmzBean) {
                bean = (CartZhmzBean) data;
                // If args is empty or its first entry is not a CartZhmzBean, bean stays null and
                // initData leaves the popup at its defaults.
                bean = JSON.parseObject(JSON.toJSONString(bean), CartZhmzBean.class);
            }
        }
        setOverlayNavigationBarMode(536870912);

    }


    @Override
    public final void initData() {
        if (bean != null) {
            // A null or empty name falls back to the title 组合满赠.
            titleView.setText(TextUtils.isEmpty(bean.name) ? "组合满赠" : bean.name);
            // A positive all_number shows the count; for example, 3 gives 可选择3件赠品. Zero or less
            // hides the subtitle.
            if (bean.all_number > 0) {
                subTitleView.setText("可选择" + bean.all_number + "件赠品");
                subTitleView.setVisibility(View.VISIBLE);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            // The adapter's itemHeight field takes the bean's discount_type, replacing the 0 set
            // in initView.
            adapter.itemHeight = bean.discount_type;
            // setNewData swaps the empty starting list for the bean's gifts through a raw List
            // cast.
            adapter.setNewData((java.util.List) bean.gift);
        }
    }


    @Override
    public final void initListener() {
        // CartConpenClickListener uses mode 2 for this popup, while CartZhmzJtiPop uses mode 1.
        closeView.setOnClickListener(new CartConpenClickListener(this, 2));
        confirmView.setOnClickListener(new CartZhmzConfirmClickListener(this));
        adapter.setOnItemClickListener(new CartZhmzItemClickListener(this));
    }

    @Override
    public final void initView() {
        titleView = (TextView) findViewById(R.id.tv_pop_title);
        subTitleView = (TextView) findViewById(R.id.tv_pop_sub_title);
        goodsListView = (RecyclerView) findViewById(R.id.rv_goods_list);
        confirmView = (View) findViewById(R.id.btn_confirm);
        closeView = (ImageView) findViewById(R.id.iv_close);

        goodsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList _list = new ArrayList<>();
        // The adapter starts on an empty list, so the RecyclerView has an adapter before initData
        // supplies the gifts.
        CartGoodsListAdapter listAdapter = new CartGoodsListAdapter(R.layout.item_zhmz_pop_item, 0, _list);
        listAdapter.itemHeight = 0;
        adapter = listAdapter;
        goodsListView.setAdapter(listAdapter);

        setKeyBoard(goodsListView);
    }
}
