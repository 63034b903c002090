/*
 * Search bar for the DIY room: a keyword field with a confirm button, and a horizontal strip of
 * district items. items and the adapter share one list, and setData swaps both together, so
 * adapter positions index items. Keyword submits go through search as type 100, and chip taps go
 * through DiySearchItemClickListener as type 101; both reach the listener the fragment sets.
 */
package com.ralvotro.angpai.main.page_home.diy_room.view;

import app.home.gallery.HomeMultiTypeAdapter;
import app.adapter.ClickDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.e3_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.base.DiySearchItem;
import com.ralvotro.angpai.tools.ShopUtils;

import keyboard.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class DiySearchView extends BaseXViewGroup {
    public DiySearchView(Context context) {
        super(context);
    }

    public DiySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeMultiTypeAdapter adapter;
    public List items;
    public RecyclerView recyclerView;

    public EditText editText;
    public TextView okButton;

    @Override
    public int getLayoutId() {
        return R.layout.view_diy_search;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Created here because iniView attaches this adapter to the recycler view, so the adapter
        // must exist by then.
        items = new ArrayList<>();
        adapter = new HomeMultiTypeAdapter(R.layout.re_diy_search, 5, (ArrayList) items);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new DiySearchItemClickListener(this));
        okButton.setOnClickListener(new ClickDispatcher(this,14));
        editText.setOnEditorActionListener(new e3_2(this,2));
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(com.ralvotro.angpai.R.id.cop_sear_re);
        editText = findViewById(R.id.cop_sear_edt);
        okButton = findViewById(R.id.cop_sear_ok);

        ShopUtils.bindTextChangeListeners(editText);
        editText.setSelection(0);
        recyclerView.setAdapter(adapter);
        // Items run left to right in one scrolling row, and nested scrolling is turned off.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Keeps items pointing at the adapter's list, since the click listener indexes items with the
     * adapter position.
     */
    public void setData(List<DiySearchItem> items) {
        this.items = items;
        adapter.setNewData(items);
    }

    /**
     * Hides the keyboard, then sends the trimmed text; for example, "  shoes " becomes "shoes". If
     * reading the field throws, an empty string is sent.
     */
    public static void search(DiySearchView view){
        KeyboardUtils.hideSoftInput(view.getContext(), view.editText);
        String str = "";
        try {
            str = view.editText.getText().toString().trim();
        } catch (Exception e) {
        }
        view.getListener().onCallback(100, str);
    }
}
