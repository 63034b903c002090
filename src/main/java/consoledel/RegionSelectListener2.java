package consoledel;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleLYDelActivity;

/**
 * Region selector: index 0 (全国) is address type 1, index 1 (省区) type 2. Once a search has been
 * applied to the list, the list reloads with the new region.
 */
public final class RegionSelectListener2 implements OnAppListener.OnViewChangeListener {
    public final ConsoleLYDelActivity activity;

    public RegionSelectListener2(ConsoleLYDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        activity.searchBean.address_type = (int) args[0] + 1;
        if (activity.listView.searchBean != null) activity.listView.refreshLoading();
    }
}
