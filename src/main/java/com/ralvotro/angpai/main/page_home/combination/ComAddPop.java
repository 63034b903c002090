/*
 * Popup for choosing how many of one bundle to add to the cart. The bundle arrives as the first
 * creation argument. initView looks up the views, and initListener connects minus, plus, cancel
 * and confirm to the quantity and confirm listeners. Those listeners read and write bean.num and
 * the num field directly.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.z2_2;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.home_bean.ComBean;
import com.ralvotro.angpai.tools.ShopUtils;

import toast.ToastUtils;

public class ComAddPop extends BaseXPopup {

    public ComBean bean;
    public TextView tv_price;
    public TextView cancel;
    public TextView sure;
    public ImageView minus;
    public ImageView plus;
    public TextView num;

    @Override
    public int getLayoutId() {
        return R.layout.pop_com_add;
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // Callers pass the bundle as a one-element array; a non-ComBean first element throws
        // ClassCastException.
        bean = (ComBean) objects[0];
    }

    public ComAddPop(Context context, int byId, Object[] obj) {
        super(context, byId, obj);
    }

    @Override
    public void initListener() {
        super.initListener();
        minus.setOnClickListener(new QuantityClickListener(this, 0));
        plus.setOnClickListener(new QuantityClickListener(this, 1));
        cancel.setOnClickListener(new AddPopConfirmClickListener(this, 1));
        sure.setOnClickListener(new AddPopConfirmClickListener(this, 0));
        num.addTextChangedListener(new z2_2(this, 3));
    }

    @Override
    public void initView() {
        super.initView();
        cancel = findViewById(R.id.c_negativeButton);
        sure = findViewById(R.id.c_positiveButton);
        minus = findViewById(R.id.iv_btn_mius);
        plus = findViewById(R.id.iv_btn_add);
        num = findViewById(R.id.et_num);
        tv_price = findViewById(R.id.tv_price);
        TextView tv_xg = findViewById(R.id.tv_xg);

        // The total is the current quantity combined with the price parsed from its string; a
        // non-numeric price throws NumberFormatException here.
        tv_price.setText("" + ToastUtils.multiply(bean.num, Double.parseDouble(bean.price)));
        num.setText("" + ShopUtils.trimNumber(bean.num));
    }
}
