/*
 * Handles two click targets in HomeFCView, chosen by caseId. 0 sets the view to GONE, so it takes
 * no layout space, and any other value shows a HomeKefuPop.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.ralvotro.angpai.main.page_home.home.pop.HomeKefuPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeFCClickHandler extends SingleClickListener {

    public final HomeFCView view;
    public final int caseId;

    public HomeFCClickHandler(HomeFCView view, int caseId) {
        this.caseId = caseId;
        this.view = view;
    }

    @Override public final void onNoDoubleClick(View v) {
        switch (caseId) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            default:
                // A new popup is built on each tap, and the constant 2 is handed to it unchanged.
                new HomeKefuPop(view.getContext(), 2).show();
                break;
        }
    }

}
