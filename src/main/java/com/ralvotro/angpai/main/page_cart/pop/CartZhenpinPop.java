/*
 * Popup for searching goods by name or maker and acting on the listed results. initView finds the
 * OK button, search view and list view, and styles the search field. initCreate creates the
 * GoodsWords query object, and initData hands that object to the list view. initListener wires
 * clicks, keyword changes, list child clicks and keyboard changes to helper listeners that take
 * this popup. initData and initListener use the views found in initView and the object made in
 * initCreate, so those two must run first. focusAndShowKeyboard moves focus into a search field
 * and opens the keyboard only when the input method manager reports it is active.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.cart_bean.CartZhepBean;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_cart.cart_view.CartZhenpinListView;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsSearchView;

import app.delegate.TypedDelegate;
import keyboard.KeyboardUtils;
import razerdp.basepopup.BasePopupSDK;

/**
 * 购物车-正品区
 */
public class CartZhenpinPop extends BaseXPopup{
    public CartZhenpinPop(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_zhenpin;
    }

    public TextView okView;
    public GoodsSearchView searchView;
    public CartZhenpinListView listView;

    public CartZhepBean bean;
    public GoodsWords goodsWords;



    @Override
    public final void initCreate() {
        super.initCreate();
        goodsWords = new GoodsWords();

        setOverlayNavigationBarMode(536870912);
        setKeyboardAdaptive(false);
    }

    @Override
    public final void initData() {
        super.initData();
        // The list view works with the same GoodsWords instance that the search listeners can
        // update.
        listView.setData(goodsWords);
    }

    @Override
    public final void initListener() {
        super.initListener();

        okView.setOnClickListener(new CartZhenpinClickListener(this, 0));

        searchView.setOnViewChangeListener(new CartZhenpinKeywordListener(this));
        // Mode 1 of CartZhenpinClickListener handles taps on the search field, and mode 0 handles
        // the OK button.
        searchView.getEdtView().setOnClickListener(new CartZhenpinClickListener(this, 1));

        listView.getAdapter().setOnItemChildClickListener( new CartZhenpinItemChildClickListener(this));

        setOnKeyboardChangeListener(new TypedDelegate(this, 17)::onKeyboardChange);
    }

    @Override
    public final void initView() {
        super.initView();
        okView = (TextView) findViewById(R.id.cart_zp_ok);
        searchView = (GoodsSearchView) findViewById(R.id.cart_zpsh_view);
        listView = (CartZhenpinListView) findViewById(R.id.cart_zplist_view);
        searchView.setStyle(1);
        searchView.setHint("商品名称/厂家名称");
        searchView.getEdtView().setFocusable(true);
        // The field is focusable but not by touch, so the first tap reaches its click listener
        // instead of focusing it; focusAndShowKeyboard turns touch focus back on.
        searchView.getEdtView().setFocusableInTouchMode(false);

        setHide(R.id.pop_zhep_hide);
        // The list view is the keyboard target at first; focusAndShowKeyboard switches the target
        // to the search field.
        setKeyBoard(listView);
    }

    //获取焦点、唤起键盘
    public static void focusAndShowKeyboard(CartZhenpinPop obj, EditText edtView) {
        edtView.setFocusableInTouchMode(true);
        edtView.requestFocus();
        edtView.requestFocusFromTouch();
        // The edit field becomes the keyboard target before updateKeyboardAlign recomputes the
        // popup's alignment against it.
        obj.setKeyBoard(edtView);
        obj.updateKeyboardAlign();

        boolean active;
        try {
            // Any exception while fetching the service counts as inactive, so the keyboard is
            // simply not shown.
            InputMethodManager manager = (InputMethodManager) BasePopupSDK.getApplication()
                    .getSystemService("input_method");
            if (manager != null) {
                active = manager.isActive();
            } else {
                active = false;
            }
        } catch (Exception e) {
            active = false;
        }

        //只有软件盘打开的时候才去打开键盘
        if(active)
        {
            KeyboardUtils.showKeyboard(edtView);
        }
    }
}
