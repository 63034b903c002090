/*
 * Asks DateUtils for the chosen range, copies it into both date fields and searchBean, then
 * reloads the list from that bean.
 */
package consoledel;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.ralvotro.angpai.tools.DateUtils;

import java.util.ArrayList;

/**
 * Time-range selector: the chosen range (今日, 本周, ...) fills both date fields and reloads the
 * list with it.
 */
public final class TimeSelectListener3 implements OnAppListener.OnViewChangeListener {
    public final ConsoleXLDelActivity activity;

    public TimeSelectListener3(ConsoleXLDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        // args[1] is the option label; the returned list holds the start at index 0 and the end at
        // index 1.
        ArrayList<String> range = DateUtils.getDateRange((String) args[1], null);
        activity.startTimeText.setText(range.get(0));
        activity.endTimeText.setText(range.get(1));
        activity.searchBean.start_time = range.get(0);
        activity.searchBean.end_time = range.get(1);
        // Once this is set, RegionSelectListener3 also reloads on region changes, because it
        // checks this field.
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
