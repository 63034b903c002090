/*
 * Builds the order search bar from pages_view_search and wires its confirm button through
 * ClickDispatcher with 8. The static search method reads the typed number and reports it to the
 * view's listener.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;

import keyboard.KeyboardUtils;

/**
 * Search bar of the salesman's orders: an order number, handed to the listener (100) as a new
 * PostSearchBean.
 */
public class OrderSearchView extends BaseXViewGroup {
    public EditText keywordEdit;
    public PostSearchBean searchBean;

    public OrderSearchView(Context context) {
        super(context);
    }

    public OrderSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        keywordEdit = findViewById(R.id.pages_search_edt);
        keywordEdit.setHint("请输入订单号");
    }

    @Override
    public final void initListener() {
        super.initListener();
        findViewById(R.id.pages_search_ok).setOnClickListener(new ClickDispatcher(this, 8));
    }

    /**
     * Each call makes a new bean and stores it on the view, replacing the previous one. An empty
     * field gives an empty order_ddh rather than skipping the callback.
     */
    public static void search(OrderSearchView view) {
        KeyboardUtils.hideKeyboard(view.keywordEdit);
        view.searchBean = new PostSearchBean();
        // Trimmed, so " 123 " is sent as "123".
        view.searchBean.order_ddh = view.keywordEdit.getText().toString().trim();
        view.getListener().onCallback(100, view.searchBean);
    }
}
