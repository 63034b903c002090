package fanli;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_min.fanli_del.FanliBynoActivity;

/**
 * The search box of the rebate-by-order page: a new search (args[0], a PostSearchBean) reloads
 * the list with it.
 */
public final class MultiTypeDelegate implements OnAppListener.OnViewChangeListener {
    public final FanliBynoActivity activity;

    public MultiTypeDelegate(FanliBynoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        activity.listView.searchBean = (PostSearchBean) args[0];
        activity.listView.refreshLoading();
    }
}
