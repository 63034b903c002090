/*
 * Handles two click targets in HomeDfcView, chosen by caseId: 0 hides the whole view, and any
 * other value opens the view's banner through AppUtils.jumpByBanner.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeDfcClickHandler extends SingleClickListener {

    public final HomeDfcView view;
    public final int caseId;

    public HomeDfcClickHandler(HomeDfcView view, int caseId) {
        this.caseId = caseId;
        this.view = view;
    }

    @Override public final void onNoDoubleClick(View v) {
        switch (caseId) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            default:
                // When the banner is null the tap does nothing, so no null is passed on.
                if (view.banner != null) {
                    AppUtils.jumpByBanner(view.getContext(), view.banner);
                }
                break;

        }
    }

}
