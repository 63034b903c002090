/*
 * Right-side popup menu whose rows are built in code from NAMES; a tap hides the popup, then opens
 * either MainActivity at a tab or the message screen.
 */
package com.ralvotro.angpai.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_min.msg.MsgActivity;

/**
 * 标题栏右上角"更多"菜单: 首页、分类、购物车、我的(主页对应标签), 消息。
 */
public class MoreMenuDialog extends BaseXPopup {
    static final String[] NAMES = {"首页", "分类", "购物车", "我的", "消息"};
    /**
     * Tab indexes for the first four NAMES, matched by position: 首页 opens tab 0, 分类 tab 1, 购物车 tab
     * 3, 我的 tab 5.
     */
    static final int[] TABS = {0, 1, 3, 5};

    public MoreMenuDialog(Context context) {
        super(context, BASE_POP_RIGHT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_pop_more_menu;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout menu = findViewById(R.id.mod_menu);
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(NAMES[i]);
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(v -> {
                hide();
                // Only the last name, 消息, has no tab entry: its index 4 fails this test and
                // MsgActivity opens instead.
                if (index < TABS.length) {
                    MainActivity.startWithTab(context, TABS[index]);
                } else {
                    MsgActivity.start(context);
                }
            });
            menu.addView(item);
        }
    }

    public void showMenu() {
        show();
    }
}
