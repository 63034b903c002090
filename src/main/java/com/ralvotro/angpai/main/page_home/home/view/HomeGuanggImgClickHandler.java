/*
 * Opens one of the three banners of a HomeImgPart image block, picked by caseId: 0 the left image,
 * 1 the upper right, and any other value the lower right. Both part and caseId are fixed at
 * construction, so one handler is needed for each image of a part.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.ralvotro.angpai.bean.home_bean.HomeImgPart;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeGuanggImgClickHandler extends SingleClickListener {

    public final HomeGuanggView view;
    public final HomeImgPart part;
    public final int caseId;

    public HomeGuanggImgClickHandler(HomeGuanggView view, HomeImgPart part, int caseId) {
        this.caseId = caseId;
        this.view = view;
        this.part = part;
    }

    @Override public final void onNoDoubleClick(View v) {
        switch (caseId) {
            case 0:
                AppUtils.jumpByBanner(view.getContext(), part.left);
                break;
            case 1:
                AppUtils.jumpByBanner(view.getContext(), part.right_up);
                break;
            // Any caseId other than 0 and 1, e.g. 2 or 5, ends up here and uses right_down.
            default:
                AppUtils.jumpByBanner(view.getContext(), part.right_down);
                break;
        }
    }

}
