/*
 * Opens the shortcut tapped in HomeShortcutView, but only once the login check lets it through.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HomeShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeShortcutView view;

    public HomeShortcutItemClickListener(HomeShortcutView view) {
        this.view = view;
    }

    @Override public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // When redirectIfNotLoggedIn returns true the method stops, so no shortcut opens.
        // Otherwise the item at position supplies targetType and url for jumpByType.
        if (AppUtils.redirectIfNotLoggedIn(view.getContext())) return;
        AppUtils.jumpByType(view.getContext(), view.goodsList.get(position).targetType, view.goodsList.get(position).url);
    }

}
