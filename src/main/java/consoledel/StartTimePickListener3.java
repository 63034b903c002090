/*
 * Click handler for the start-date field of ConsoleXLDelActivity that also serves as the date
 * picker's callback, so picking a date writes it into that field.
 */
package consoledel;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * Opens the date picker for the start date; the picked date goes into the start field.
 */
public final class StartTimePickListener3 extends SingleClickListener implements OnAppListener.OnViewChangeListener {
    public final ConsoleXLDelActivity activity;

    public StartTimePickListener3(ConsoleXLDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        DateUtils.showDatePicker(activity, this);
    }

    @Override
    public void onCallback(int action, Object... args) {
        // Only the field's text changes; searchBean.start_time stays unchanged and the list does
        // not reload.
        activity.startTimeText.setText((CharSequence) args[1]);
    }
}
