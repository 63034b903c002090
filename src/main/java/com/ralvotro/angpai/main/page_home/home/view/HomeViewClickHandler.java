/*
 * Routes a tap on a home section to a destination. The group is cast to the section type that
 * matches caseId, and that section's fields decide where to go. Values 0 to 8 each name one
 * section type, and any other value is treated as HomeWeekView.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.page_home.brand.NewBrandActivity;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.web.CommonWebActivity;

/** Click handler shared by several home sections; caseId tells which section the group is. */
public final class HomeViewClickHandler extends SingleClickListener {

    public final BaseXViewGroup group;
    public final int caseId;

    public HomeViewClickHandler(BaseXViewGroup group, int caseId) {
        this.caseId = caseId;
        this.group = group;
    }

    /**
     * caseId must match the concrete class of group, e.g. 3 needs a HomeCommodityView, or the cast
     * throws ClassCastException.
     */
    @Override public final void onNoDoubleClick(View view) {
        switch (caseId) {
            case 0:
                HomeAboutView aboutView = (HomeAboutView) group;
                // When the about section has no banner, the tap does nothing.
                if (aboutView.banner != null) {
                    AppUtils.jumpByBanner(aboutView.getContext(), aboutView.banner);
                }
                break;
            case 1:
                HomeAdvView advView = (HomeAdvView) group;
                AppUtils.jumpByBanner(advView.getContext(), advView.banner);
                break;
            case 2:
                a_2.s(((HomeBrandView) group).getContext(), NewBrandActivity.class);
                break;
            case 3:
                HomeCommodityView commodityView = (HomeCommodityView) group;
                // Opens the banner of the top tab chosen last; HomeCommodityTabClickListener keeps
                // selectedIndex up to date.
                AppUtils.jumpByBanner(commodityView.getContext(), commodityView.topItems.get(commodityView.selectedIndex));
                break;
            case 4:
                // Cases 4 and 5 both call jumpByType with type code 5 and a fixed path; case 5's
                // path also carries an id query parameter.
                AppUtils.jumpByType(((HomeGroupView) group).getContext(), 5, "/groupZone");
                break;
            case 5:

                AppUtils.jumpByType(((HomeHuangouView) group).getContext(), 5, "/newPromotion?id=2");
                break;
            case 6:
                // Case 6 only hands the context to PublicHttp's checkLiveStatus and opens no
                // screen itself.
                PublicHttp.getInstance().checkLiveStatus(((HomeLiveImgView) group).getContext());
                break;
            case 7:
                // Cases 2 and 7 make the same call with NewBrandActivity, each from its own
                // section type.
                a_2.s(((HomeNewBrandView) group).getContext(), NewBrandActivity.class);
                break;
            case 8:
                CommonWebActivity.launchWithUrl(((HomePtView) group).getContext(), "/grouping");
                break;
            default:
                HomeWeekView weekView = (HomeWeekView) group;
                // The default reads HomeWeekView.selection, so selection must be set before a tap
                // reaches this branch.
                AppUtils.jumpByType(weekView.getContext(), weekView.selection.targetType, weekView.selection.url);
                break;
        }
    }

}
