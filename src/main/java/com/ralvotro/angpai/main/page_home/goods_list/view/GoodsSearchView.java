/*
 * Search bar with two alternative layouts, each with its own edit text and OK button. style
 * chooses which layout is visible and which edit text submitSearch and getEdtView read. iniView
 * binds both sets of views, then applies the style. Both OK buttons share one ClickDispatcher, and
 * both edit texts share one editor action listener. submitSearch hides the keyboard and reports
 * the trimmed text to the listener with code 100.
 */
package com.ralvotro.angpai.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.e3_2;

import app.adapter.ClickDispatcher;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.tools.ShopUtils;

import keyboard.KeyboardUtils;

public class GoodsSearchView extends BaseXViewGroup {
    /**
     * 0 shows layout_style_0 and 1 shows layout_style_1. Any other value hides both, while
     * submitSearch and getEdtView fall back to the style-1 fields.
     */
    public int style = 0;

    public GoodsSearchView(Context context) {
        super(context);
    }

    public GoodsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_search;
    }

    public void setStyle(int style){
        this.style = style;
        updateStyleVisibility();
    }

    public final void updateStyleVisibility() {
        // setStyle may run before iniView; the layouts are null then, so this returns and iniView
        // applies the stored style later.
        if(styleZeroLayout == null || styleOneLayout == null) return;
        styleZeroLayout.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        styleOneLayout.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    public final void iniView() {
        super.iniView();
        styleZeroLayout = findViewById(R.id.layout_style_0);
        styleOneLayout = findViewById(R.id.layout_style_1);

        editText = findViewById(R.id.cop_sear_edt);
        okButton = findViewById(R.id.cop_sear_ok);
        
        editTextStyle1 = findViewById(R.id.cop_sear_edt_style1);
        okButtonStyle1 = findViewById(R.id.cop_sear_ok_style1);

        // Both edit texts get the same text-change binding, so either style behaves alike while
        // typing.
        ShopUtils.bindTextChangeListeners(editText);
        ShopUtils.bindTextChangeListeners(editTextStyle1);

        // Puts the cursor after any text the layout preset.
        editText.setSelection(editText.getText().length());
        editTextStyle1.setSelection(editTextStyle1.getText().length());
        updateStyleVisibility();
    }

    public EditText editText;
    public TextView okButton;
    public EditText editTextStyle1;
    public TextView okButtonStyle1;

    public View styleZeroLayout;
    public View styleOneLayout;

    @Override
    public final void initListener() {
        super.initListener();
        // One dispatcher object serves both OK buttons, so either style's button takes the same
        // path.
        ClickDispatcher clickListener = new ClickDispatcher(this, 15);
        okButton.setOnClickListener(clickListener);
        okButtonStyle1.setOnClickListener(clickListener);

        e3_2 listener = new e3_2(this, 4);
        editText.setOnEditorActionListener(listener);
        editTextStyle1.setOnEditorActionListener(listener);
    }

    public void setHint(String key){
        editText.setHint(key);
        editTextStyle1.setHint(key);
    }
    /**
     * Both fields get the key, so switching style later still shows it. If called before iniView,
     * the fields are null, the exception is swallowed and the key is dropped.
     */
    public void setKey(String key){
        try {
            editText.setText(key);
            editTextStyle1.setText(key);
            editText.setSelection(editText.getText().length());
            editTextStyle1.setSelection(editTextStyle1.getText().length());
        }catch (Exception ignore){}
    }


    public static void submitSearch(GoodsSearchView view) {
        // Reads only the field of the active style; for example, with style 1 the style-0 field is
        // ignored even if it holds text.
        EditText edit = view.style == 0 ? view.editText : view.editTextStyle1;
        KeyboardUtils.hideSoftInput(view.getContext(), edit);
        final String key = edit.getText().toString().trim();
        // A blank field is sent as an empty string, since trim leaves nothing; a listener must be
        // set.
        view.getListener().onCallback(100, key);
    }

    public EditText getEdtView(){
        return style == 0 ? editText : editTextStyle1;
    }
}
