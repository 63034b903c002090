package consolehome;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;

/**
 * District selector of the sales board: index 0 (全国) is address type 1, index 1 (省区) type 2.
 * The board reloads once the time selector has set a date range.
 */
public final class DistrictChangeListener implements OnAppListener.OnViewChangeListener {
    public final ConXiaoshouBangView view;

    public DistrictChangeListener(ConXiaoshouBangView view) {
        this.view = view;
    }

    @Override
    public void onCallback(int action, Object... args) {
        view.searchBean.address_type = (int) args[0] + 1;
        if (view.searchBean.start_time != null) view.requestRankData();
    }
}
