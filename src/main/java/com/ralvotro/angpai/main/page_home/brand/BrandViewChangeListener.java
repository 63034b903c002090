/*
 * Turns a search-view callback into a new brand search. Only event code 100 is handled: its first
 * argument becomes the list's keyword and the list reloads.
 */
package com.ralvotro.angpai.main.page_home.brand;

import com.ralvotro.angpai.base.OnAppListener;

public final class BrandViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final NewBrandActivity activity;

    public BrandViewChangeListener(NewBrandActivity newBrandActivity) {
        this.activity = newBrandActivity;
    }

    @Override
    public final void onCallback(int n, Object ... object) {
        // Any other event code is ignored.
        if (n != 100) return;
        // An empty argument array or a non-string first argument throws here; the catch swallows
        // it, so the keyword stays as it was and no reload happens.
        try {
            String keyword = (String)object[0];
            NewBrandActivity newBrandActivity = this.activity;
            newBrandActivity.listView.keyword = keyword;
            newBrandActivity.listView.refreshLoading();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
