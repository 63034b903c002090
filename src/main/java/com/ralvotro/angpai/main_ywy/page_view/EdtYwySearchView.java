/*
 * A search bar made of a text field and an OK button. The IME search action calls submitSearch,
 * which hides the keyboard and passes the trimmed text to this view's listener with code 100. The
 * OK button's click goes through a ClickDispatcher instead. setKey and setHint let callers preset
 * the field without starting a search.
 */
package com.ralvotro.angpai.main_ywy.page_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.tools.LastInputEditText;
import com.ralvotro.angpai.tools.ShopUtils;

import keyboard.KeyboardUtils;

public class EdtYwySearchView extends BaseXViewGroup {

    public LastInputEditText edtView;
    public TextView okView;
    public EdtYwySearchView(@NonNull Context context) {
        super(context);
    }
    public EdtYwySearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public EdtYwySearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_edt_search;
    }
    @Override
    public final void iniView() {
        super.iniView();
        edtView = findViewById(R.id.yws_edt);
        okView = findViewById(R.id.yws_ok);
        ShopUtils.bindTextChangeListeners(edtView);
        // Puts the caret at the start of the text field once the layout is bound.
        edtView.setSelection(0);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The OK button does not call submitSearch here; its click is routed through
        // ClickDispatcher with this view and code 27.
        okView.setOnClickListener(new ClickDispatcher(this,27));
        edtView.setOnEditorActionListener((textView1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(EdtYwySearchView.this);
            }
            // Returns true for every action, not only search, so the field consumes all editor
            // actions.
            return true;
        });
    }

    // Hides the keyboard and passes the trimmed keyword to the listener
    public static void submitSearch(EdtYwySearchView that) {
        KeyboardUtils.hideSoftInput(that.edtView);
        // Starts as an empty string so the listener still gets a string if reading the field
        // throws.
        String content = "";
       try {
           content=that.edtView.getText().toString().trim();
       }catch (Exception e){

       }
        // A listener must be set before a search is submitted. An empty or all-space field sends
        // "" with code 100.
        that.getListener().onCallback(100,content);
    }

    public LastInputEditText getEdtView() {
        return edtView;
    }

    public void setHint(String s) {
        edtView.setHint(s);
    }

    /**
     * Only fills the field; it does not submit a search.
     */
    public void setKey(String s) {
        edtView.setText(s);
    }
}
