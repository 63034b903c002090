/*
 * Turns a sort-view change into sort parameters on the activity's shared bean, then reloads the
 * list. objects[0] is the label and objects[2] an int direction, where 2 means descending and 1
 * ascending.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;

public final class SortChangeListener
        implements OnAppListener.OnViewChangeListener {
    private final HuiyuanXliangActivity activity;

    public SortChangeListener(HuiyuanXliangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int i, Object... objects) {
        String item = (String) objects[0];
        // objects[2] must be an Integer. Any value other than 1 or 2 keeps the previous order; for
        // example, choosing 累计金额 with 0 switches the field to sumMoney but keeps the last order.
        int sort = (int) objects[2];
        // A label matching no case leaves the sort unchanged, yet the list still reloads.
        switch (item) {
            case "累计金额": {
                PostSearchBean searchBean = activity.searchBean;
                searchBean.sortField = "sumMoney";
                if (sort == 2) {
                    searchBean.sortOrder = "desc";
                }
                if (sort == 1) {
                    searchBean.sortOrder = "asc";
                }
            }
            break;
            case "订单数量": {
                PostSearchBean searchBean = activity.searchBean;
                searchBean.sortField = "orderCount";
                if (sort == 2) {
                    searchBean.sortOrder = "desc";
                }
                if (sort == 1) {
                    searchBean.sortOrder = "asc";
                }
            }
            break;
        }
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }

}
