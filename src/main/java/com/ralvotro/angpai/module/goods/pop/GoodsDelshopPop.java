/*
 * Shows a popup listing one row per store entry passed in, each row a GDelAddShopView built from a
 * GdelShopAddBean. iniCreateData reads the entries from params[0], initView creates and adds the
 * rows, and initListener wires the clear view that initView looked up. initListener therefore
 * relies on initView having run first.
 */
package com.ralvotro.angpai.module.goods.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.adapter.ClickDispatcher;
import app.goods.PopCloseCallback;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.common.GdelShopAddBean;
import com.ralvotro.angpai.module.goods.view.GDelAddShopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按店铺加入购物车的弹窗
 *
 */
public class GoodsDelshopPop extends BaseXPopup {

    public ImageView clearView;

    public List items;

    public LinearLayout shopContainer;

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // If params[0] is missing or is not a List, the popup falls back to an empty list and the
        // container gets no rows.
        try {
            items= (List) params[0];
        } catch (Exception e) {
            items=new ArrayList();
        }
        setOverlayNavigationBarMode(0x20000000);
    }

    @Override
    public void initListener() {
        super.initListener();
        clearView.setOnClickListener(new ClickDispatcher(this, 6));
    }

    @Override
    public void initView() {
        super.initView();
        clearView = findViewById(R.id.gdel_shop_clear);
        shopContainer = findViewById(R.id.gdel_shop_lyout);

        // Every element must be a GdelShopAddBean or the cast below throws. Each row reports its
        // changes through a PopCloseCallback bound to this popup.
        for (int i = 0; i < items.size(); i++) {
            GDelAddShopView shopView = new GDelAddShopView(getContext());
            shopView.setData((GdelShopAddBean) items.get(i));
            shopView.setOnViewChangeListener(new PopCloseCallback(this));
            shopContainer.addView(shopView);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_gdel_shop;
    }

    public GoodsDelshopPop(Context context, int type, Object[] params) {
        super(context, type, params);
    }
}
