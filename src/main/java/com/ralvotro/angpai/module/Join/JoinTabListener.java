/*
 * Styles the tab labels and reloads the list for the chosen tab. A selected label becomes 16 and
 * bold, and an unselected one goes back to 14 and regular. Reselecting a tab does nothing.
 */
package com.ralvotro.angpai.module.Join;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralvotro.angpai.R;

public final class JoinTabListener implements TabLayout.OnTabSelectedListener {
    public final JoinActivity activity;

    public JoinTabListener(JoinActivity joinActivity) {
        this.activity = joinActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
        textView.setSelected(true);
        textView.setTextSize(16);
        textView.getPaint().setFakeBoldText(true);
        JoinActivity joinActivity = activity;
        // Starts again at page 0 for the new tab, and shows the dialog before the load begins.
        joinActivity.page = 0;
        joinActivity.currentTab = tab.getPosition();
        joinActivity.dialog.show();
        joinActivity.loadData();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView2 = tab.getCustomView().findViewById(R.id.tv_tab_name);
        textView2.setSelected(false);
        textView2.setTextSize(14);
        textView2.getPaint().setFakeBoldText(false);
    }
}
