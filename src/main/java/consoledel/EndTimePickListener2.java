/*
 * Click handler for the end-date field of ConsoleLYDelActivity that also serves as the date
 * picker's callback, so picking a date writes it into that field.
 */
package consoledel;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * Opens the date picker for the end date; the picked date goes into the end field.
 */
public final class EndTimePickListener2 extends SingleClickListener implements OnAppListener.OnViewChangeListener {
    public final ConsoleLYDelActivity activity;

    public EndTimePickListener2(ConsoleLYDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        DateUtils.showDatePicker(activity, this);
    }

    @Override
    public void onCallback(int action, Object... args) {
        // Only the field's text changes; searchBean.end_time stays unchanged and the list does not
        // reload.
        activity.endTimeText.setText((CharSequence) args[1]);
    }
}
