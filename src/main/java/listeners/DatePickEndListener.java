package listeners;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_view.TimeYwyStateView;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * Opens the date picker for the end date; the picked date goes into the end field.
 */
public final class DatePickEndListener extends SingleClickListener implements OnAppListener.OnViewChangeListener {
    public final TimeYwyStateView view;

    public DatePickEndListener(TimeYwyStateView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        DateUtils.showDatePicker(view.getContext(), this);
    }

    @Override
    public void onCallback(int action, Object... args) {
        view.endTimeView.setText((CharSequence) args[1]);
    }
}
