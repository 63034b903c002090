/*
 * Search bar for live goods, made of an edit field, a search button and a cart button from its
 * layout. iniView looks the views up, and initListener attaches handlers to them, so iniView must
 * run first. The search button goes through SearchClickListener mode 0 to submitSearch, which
 * hides the keyboard and hands the trimmed text to the listener with code 100. The cart button
 * uses mode 1 to open the cart.
 */
package com.ralvotro.angpai.main.page_home.live_2026.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.e3_2;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.tools.ShopUtils;

import keyboard.KeyboardUtils;

public class LiveGoodsSearchView extends BaseXViewGroup {
    public LiveGoodsSearchView(Context context) {
        super(context);
    }

    public LiveGoodsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGoodsSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_goods_search;
    }

    public ImageView cartButton;
    public EditText searchEdit;
    public TextView searchButton;

    @Override
    public final void iniView() {
        super.iniView();
        cartButton = findViewById(R.id.cop_sear_cart);
        searchEdit = findViewById(R.id.cop_sear_edt);
        searchButton = findViewById(R.id.cop_sear_ok);
        ShopUtils.bindTextChangeListeners(searchEdit);
        // Puts the cursor at the start of the field.
        searchEdit.setSelection(0);
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchButton.setOnClickListener(new SearchClickListener(this, 0));
        searchEdit.setOnEditorActionListener(new e3_2(this, 5));
        cartButton.setOnClickListener(new SearchClickListener(this, 1));
    }

    public void setHint(String hint) {
        searchEdit.setHint(hint);
    }

    public void setKey(String key) {
        // Any exception from setText is ignored.
        try {
            searchEdit.setText(key);
        } catch (Exception e) {
        }

    }

    /**
     * Static so that click handlers can call it with the view they hold. If reading the text
     * fails, the key falls back to an empty string, so the listener always gets a non-null value;
     * input of only spaces also becomes empty after trim.
     */
    public static void submitSearch(LiveGoodsSearchView view) {
        KeyboardUtils.hideKeyboard(view.getContext(), view.searchEdit);
        String key;
        try {
            key = view.searchEdit.getText().toString().trim();
        } catch (Exception e) {
            key = "";
        }
        view.getListener().onCallback(100, key);
    }


}
