/*
 * Applies a search on the sales screen by copying the keyword and time range from the bean in
 * obj[0] into the activity's own search bean, so its sort settings are kept. It then hands that
 * bean to the list and reloads.
 */
package app.ywy.listener;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

public final class XliangSearchCallback implements OnAppListener.OnViewChangeListener {
    public final XliangActivity activity;

    public XliangSearchCallback(XliangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... obj) {
        PostSearchBean bean = (PostSearchBean) obj[0];
        activity.searchBean.edt_string = bean.edt_string;
        activity.searchBean.start_time = bean.start_time;
        activity.searchBean.end_time = bean.end_time;
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
