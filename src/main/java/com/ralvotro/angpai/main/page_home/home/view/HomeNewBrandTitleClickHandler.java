/*
 * Opens the link of a HomeNewBrandView title through AppUtils.jumpByType, using the title's
 * target_type and url. Both branches of the caseId switch make the same call, so every caseId
 * leads to the same place.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeNewBrandTitleClickHandler extends SingleClickListener {

    public final HomeNewBrandView view;
    public final HomeXActTitle title;
    public final int caseId;

    public HomeNewBrandTitleClickHandler(HomeNewBrandView view, HomeXActTitle title, int caseId) {
        this.caseId = caseId;
        this.view = view;
        this.title = title;
    }

    @Override public final void onNoDoubleClick(View v) {
        switch (caseId) {
            case 0:
                // title is fixed at construction, and its fields are read only when the tap
                // happens.
                AppUtils.jumpByType(view.getContext(), title.target_type, title.url);
                break;
            default:
                AppUtils.jumpByType(view.getContext(), title.target_type, title.url);
                break;
        }
    }

}
