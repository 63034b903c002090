/*
 * Applies a sort choice to the sales screen's search bean and reloads the list with it; obj[0]
 * carries the column label and obj[2] the sort direction.
 */
package app.ywy.listener;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

public final class XliangSortCallback implements OnAppListener.OnViewChangeListener {
    public final XliangActivity activity;

    public XliangSortCallback(XliangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... obj) {
        String sortName = (String) obj[0];
        int sortType = (Integer) obj[2];
        // The three labels map to sort fields "0", "1" and "2", and an unknown label changes
        // nothing but the list still reloads. For example, the second label with sortType 1 gives
        // sortField "1" and sortOrder "asc".
        switch (sortName) {
            case "销售额":
                activity.searchBean.sortField = String.valueOf(0);
                // Only 2 (desc) and 1 (asc) set the order; any other sortType keeps the previous
                // order.
                if (sortType == 2) {
                    activity.searchBean.sortOrder = "desc";
                }
                if (sortType == 1) {
                    activity.searchBean.sortOrder = "asc";
                }
                break;
            case "累计销售":
                activity.searchBean.sortField = String.valueOf(1);
                if (sortType == 2) {
                    activity.searchBean.sortOrder = "desc";
                }
                if (sortType == 1) {
                    activity.searchBean.sortOrder = "asc";
                }
                break;
            case "购买人数":
                activity.searchBean.sortField = String.valueOf(2);
                if (sortType == 2) {
                    activity.searchBean.sortOrder = "desc";
                }
                if (sortType == 1) {
                    activity.searchBean.sortOrder = "asc";
                }
                break;
        }
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
