/*
 * Applies a search sent by the search view. It copies the time range, address, address type and
 * keyword into the activity's own bean, then reloads the list from it.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;

public final class SearchResultListener
        implements OnAppListener.OnViewChangeListener {
    private final HuiyuanXliangActivity activity;

    public SearchResultListener(HuiyuanXliangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int i, Object... objects) {
        PostSearchBean bean = (PostSearchBean) objects[0];
        // Copying field by field leaves the activity bean's sortField and sortOrder untouched, so
        // a new search keeps the chosen sort.
        PostSearchBean postSearchBean = activity.searchBean;
        postSearchBean.start_time = bean.start_time;
        postSearchBean.end_time = bean.end_time;
        postSearchBean.address_area = bean.address_area;
        postSearchBean.address_city = bean.address_city;
        postSearchBean.address_province = bean.address_province;
        postSearchBean.address_type = bean.address_type;
        postSearchBean.edt_string = bean.edt_string;
        activity.listView.searchBean = postSearchBean;
        activity.listView.refreshLoading();
    }

}
