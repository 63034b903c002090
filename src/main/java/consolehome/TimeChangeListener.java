package consolehome;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;
import com.ralvotro.angpai.tools.DateUtils;

import java.util.ArrayList;

/**
 * Time selector of the sales board: the chosen range (本月, 今日) becomes the request's dates and
 * the board reloads.
 */
public final class TimeChangeListener implements OnAppListener.OnViewChangeListener {
    public final ConXiaoshouBangView view;

    public TimeChangeListener(ConXiaoshouBangView view) {
        this.view = view;
    }

    @Override
    public void onCallback(int action, Object... args) {
        ArrayList<String> range = DateUtils.getDateRange((String) args[1], null);
        view.searchBean.start_time = range.get(0);
        view.searchBean.end_time = range.get(1);
        view.requestRankData();
    }
}
