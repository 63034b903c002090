/*
 * Popup with three clickable views (ok, close and phone), whose handlers each receive this popup.
 * initView looks the views up and turns off auto-hide, and initListener then attaches the
 * handlers, so it depends on initView having run first.
 */
package com.ralvotro.angpai.module.goods.pop;

import android.widget.ImageView;
import android.widget.TextView;

import app.goods.DialPhoneClickListener;
import app.goods.GoodsJoinCancelClickListener;
import app.goods.GoodsJoinCloseClickListener;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

public class GoodsJoinPop extends BaseXPopup {

    public static final int DEFAULT_VALUE;

    public ImageView closeView;

    public TextView okView;

    public TextView phoneView;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void initListener() {
        // super.initListener is not called here, so only these three handlers are attached.
        okView.setOnClickListener(new GoodsJoinCancelClickListener(this));
        closeView.setOnClickListener(new GoodsJoinCloseClickListener(this));
        phoneView.setOnClickListener(new DialPhoneClickListener(this));
    }

    @Override
    public void initView() {
        okView = findViewById(R.id.pop_goods_ok);
        phoneView = findViewById(R.id.pop_goods_phone);
        closeView = findViewById(R.id.pop_goods_close);
        setAutoHide(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_goods_join;
    }


    @Override
    public void initData() {

    }

    protected GoodsJoinPop() {
        super(null);
    }
}
