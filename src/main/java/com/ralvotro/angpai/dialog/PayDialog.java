/*
 * Builds its whole layout in code in onCreate: a title, then one row per pay way, each wired to an
 * ActionClickListener that carries an action code, this dialog and that pay way. The fields type
 * and payList are read in onCreate, so they must be set before the dialog is first shown.
 */
package com.ralvotro.angpai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;

import java.util.List;

import app.adapter.ActionClickListener;

/**
 * 选择支付方式: one row per pay way of payList; a tap starts that way's pay screen through
 * ActionClickListener. variant 0 sits at the bottom, the others in the centre.
 */
public class PayDialog extends Dialog {
    public Activity activity;
    public int type;
    public String orderNo;
    public String orderName;
    public double amount;
    public List<?> payList;
    public final int variant;

    public PayDialog(Activity context, int theme, int variant) {
        super(context, theme);
        this.variant = variant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getContext());
        title.setText("选择支付方式");
        title.setGravity(Gravity.CENTER);
        title.setPadding(30, 30, 30, 30);
        rows.addView(title);
        // Orders (type 1) pay in PayActivity, coupon orders (type 4) in CouponPayActivity, others in RecPayActivity.
        int action = type == 1 ? 2 : type == 4 ? 7 : 9;
        // payList is untyped, so it goes to JSON text and is parsed back as PayStateBean rows; an
        // empty list leaves only the title.
        for (PayStateBean bean : JSON.parseArray(JSON.toJSONString(payList), PayStateBean.class)) {
            TextView row = new TextView(getContext());
            row.setText(bean.name);
            row.setTextSize(16);
            row.setPadding(40, 36, 40, 36);
            row.setOnClickListener(new ActionClickListener(action, this, bean));
            rows.addView(row);
        }
        setContentView(rows);
        // Variant 0 docks the window at the bottom; any other value centres it.
        getWindow().setGravity(variant == 0 ? Gravity.BOTTOM : Gravity.CENTER);
        // The rows span the full window width, and the height wraps them.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
