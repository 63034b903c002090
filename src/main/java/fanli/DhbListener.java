package fanli;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_min.fanli_del.FanliBymonthActivity;

/**
 * The search bar of the rebate page: a new search (args[0], a PostSearchBean) reloads the list
 * with it.
 */
public final class DhbListener implements OnAppListener.OnViewChangeListener {
    public final FanliBymonthActivity activity;

    public DhbListener(FanliBymonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        activity.listView.searchBean = (PostSearchBean) args[0];
        activity.listView.refreshLoading();
    }
}
