/*
 * Handles two targets in HomeHbView: caseId 0 hides the view, and any other value passes the view
 * to the static HomeHbView.onHongBaoClick, which does the rest.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeHbClickHandler extends SingleClickListener {

    public final HomeHbView view;
    public final int caseId;

    public HomeHbClickHandler(HomeHbView view, int caseId) {
        this.caseId = caseId;
        this.view = view;
    }

    @Override public final void onNoDoubleClick(View v) {
        switch (caseId) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            default:
                HomeHbView.onHongBaoClick(view);
                break;
        }
    }

}
