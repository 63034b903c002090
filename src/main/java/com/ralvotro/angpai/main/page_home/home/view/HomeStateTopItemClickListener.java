/*
 * Handles taps on HomeStateTopView's navigation bar. The item whose name matches the case label
 * opens a web page. Any other item becomes the only checked one, the nav adapter refreshes, and
 * the matching fragment goes to the listener with code 100 and is switched to.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.web.CommonWebActivity;

public final class HomeStateTopItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeStateTopView view;

    public HomeStateTopItemClickListener(HomeStateTopView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // A Java switch matches a case label wherever it is written, so the default written first
        // still runs only for names other than the listed one.
        switch (view.navList.get(position).name) {
            default:
                try {
                    // Any exception from marking, refreshing or the callback is logged and
                    // swallowed, so switchFragment below still runs.
                    for (int i = 0; i < view.navList.size(); i++) {
                        view.navList.get(i).check = false;
                    }
                    view.navList.get(position).check = true;
                    view.navAdapter.notifyDataSetChanged();
                    view.getListener().onCallback(100, view.fragments.get(position));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                // fragments must line up with navList by index; position is passed as text, e.g. 2
                // becomes "2".
                view.switchFragment(view.fragments.get(position), position + "");
                break;
            case "积分商城":
                CommonWebActivity.launchWithUrl(view.getContext(), "https://appweb.example/#/pointsMall");
                break;
        }
    }
}
