/*
 * Opens the common web page at the fixed "/grouping" path for any tap in HomePtView's list; the
 * position is unused, so every item leads to the same page.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.web.CommonWebActivity;

public final class HomePtItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomePtView view;

    public HomePtItemClickListener(HomePtView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        CommonWebActivity.launchWithUrl(view.getContext(), "/grouping");
    }
}
