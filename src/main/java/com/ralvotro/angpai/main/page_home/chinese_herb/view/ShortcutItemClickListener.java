/*
 * Opens the target of a tapped shortcut by passing the matching banner entry and the view's
 * context to the banner jump helper.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view;

import android.view.View;

import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;

public final class ShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChShortcutView shortcutView;

    public ShortcutItemClickListener(ChShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        ChShortcutView chShortcutView = this.shortcutView;
        // Position n indexes the view's data list, which must hold HomeBanner items in the
        // adapter's order.
        AppUtils.jumpByBanner(chShortcutView.getContext(), (HomeBanner)chShortcutView.data.get(n));
    }
}
