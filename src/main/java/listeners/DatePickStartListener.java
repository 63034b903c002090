package listeners;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_view.TimeYwyStateView;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * Opens the date picker for the start date; the picked date goes into the start field.
 */
public final class DatePickStartListener extends SingleClickListener implements OnAppListener.OnViewChangeListener {
    public final TimeYwyStateView view;

    public DatePickStartListener(TimeYwyStateView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        DateUtils.showDatePicker(view.getContext(), this);
    }

    @Override
    public void onCallback(int action, Object... args) {
        view.startTimeView.setText((CharSequence) args[1]);
    }
}
