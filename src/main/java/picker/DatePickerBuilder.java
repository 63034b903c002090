/*
 * Builds an AlertDialog with one NumberPicker per shown date field, from year to second. Each
 * wheel starts at options.date. Callers must set options before build, which reads them once. On
 * OK, a copy of the start calendar gets each shown wheel's value and is passed to the listener.
 * Hidden fields keep the start date's values, and Cancel does nothing.
 */
package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds a date and time picker dialog: one wheel for each shown field (year, month, day, hour,
 * minute, second), each followed by its label. OK hands the chosen date to the listener.
 */
public final class DatePickerBuilder {

    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }

    public static final class Options {
        public Calendar date = Calendar.getInstance();
        /**
         * The entries follow FIELDS order: year, month, day, hour, minute, second.
         */
        public boolean[] shownFields = {true, true, true, true, true, true};
        public String labelYear = "", labelMonth = "", labelDay = "", labelHours = "", labelMinutes = "", labelSeconds = "";
    }

    /**
     * This index order is shared by shownFields, the labels, min, max and wheels.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public final Context context;
    public final OnDateSelectListener listener;
    public final Options options = new Options();

    public DatePickerBuilder(Context context, OnDateSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public AlertDialog build() {
        Calendar start = options.date;
        String[] labels = {options.labelYear, options.labelMonth, options.labelDay, options.labelHours,
                options.labelMinutes, options.labelSeconds};
        // Wheel ranges; months show 1..12 and the year 100 years either way.
        int year = start.get(Calendar.YEAR);
        int[] min = {year - 100, 1, 1, 0, 0, 0};
        // The day wheel allows 31 in every month, and the OK handler clamps it to the real month
        // length.
        int[] max = {year + 100, 12, 31, 23, 59, 59};
        NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            // A hidden field leaves a null slot in wheels, and the OK handler checks for it.
            if (!options.shownFields[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            // Calendar months count from 0, so the month wheel shows one more. For example, March
            // (2) appears as 3.
            wheel.setValue(start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        return new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The start calendar is cloned so options.date stays unchanged.
                    Calendar picked = (Calendar) start.clone();
                    // The day is saved before it is reset. A hidden day wheel keeps the start
                    // date's day.
                    int day = wheels[2] != null ? wheels[2].getValue() : picked.get(Calendar.DAY_OF_MONTH);
                    // Day 1 is set before the month and year change, so getActualMaximum sees the
                    // new month itself. For example, from 31 January, picking April and day 31
                    // keeps the day at 1 while April is set, and the clamp then gives 30 April.
                    picked.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (wheels[i] != null && i != 2) {
                            // One is taken back off the month wheel to get Calendar's 0-based
                            // month.
                            picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                        }
                    }
                    // A day past the month's end (31 in April) becomes its last day.
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    listener.onDateSelect(picked.getTime());
                })
                .create();
    }
}
