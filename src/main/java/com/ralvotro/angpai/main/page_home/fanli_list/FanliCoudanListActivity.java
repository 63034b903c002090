/*
 * Rebate search screen with a keyword box, a search button, a rule button and a tip bar above a
 * paged goods list. A search copies the trimmed input into the list view's keyWords and reloads it
 * through refreshLoading; the first load uses an empty keyword. Rule clicks and list view changes
 * each ask PublicHttp for cart tip data. The rebate listeners then show that data in a dialog or
 * in the tip bar.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

import keyboard.KeyboardUtils;

public class FanliCoudanListActivity extends BaseXActivity {

    public static final int DEFAULT_STATE = 0;

    public LinearLayout backLayout, tipLayout;
    public TextView okButton, ruleButton, priceText;
    public EditText searchInput;
    public FanliCoudanListView listView;

    /**
     * Hides the soft keyboard first, then searches. If reading the input throws, the keyword falls
     * back to an empty string, the same keyword that initData uses.
     */
    public static void search(FanliCoudanListActivity act) { // 点击搜索
        KeyboardUtils.hideSoftInput(act, act.searchInput);
        String str = "";
        try {
            str = act.searchInput.getText().toString().trim();
        } catch (Exception e) {}
        act.listView.keyWords = str;
        act.listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_list;
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final void initData() {
        super.initData();
        listView.keyWords = "";
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new CoudanClickListener(this, 0));
        // The search runs only for the search IME action, and returning false leaves the event to
        // the editor's default handling.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                FanliCoudanListActivity.search(this);
            }
            return false;
        });
        // Code 1 is simply a non-zero action, so a tap on the back area calls onBackPressed.
        backLayout.setOnClickListener(new CoudanClickListener(this, 1));
        ruleButton.setOnClickListener(new RebateTipClickListener(this));
        // Each successful page of the list fires this listener, which fetches fresh tip text for
        // the tip bar.
        listView.setOnViewChangeListener(new RebateViewChangeListener(this));
        listView.getAdapter().setOnItemChildClickListener(new CoudanItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        backLayout = findViewById(R.id.fli_cd_back);
        ruleButton = findViewById(R.id.fli_cd_guiz);
        okButton = findViewById(R.id.fli_cd_ok);
        searchInput = findViewById(R.id.fli_cd_edt);
        priceText = findViewById(R.id.fli_cd_cprice);
        tipLayout = findViewById(R.id.fli_cd_tiplyout);
        listView = findViewById(R.id.fli_list_view);
    }
}
