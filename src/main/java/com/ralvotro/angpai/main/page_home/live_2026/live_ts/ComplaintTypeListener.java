/*
 * Sets TsDelActivity's feedback type from the label of the checked radio button; that type is
 * later sent with the feedback.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class ComplaintTypeListener implements RadioGroup.OnCheckedChangeListener{

    public final TsDelActivity activity;

    public ComplaintTypeListener(TsDelActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = activity.findViewById(group.getCheckedRadioButtonId());
        String str = radioButton.getText().toString();
        // A label containing 建议 sets 2 and one containing 投诉 sets 1. Any other label leaves the
        // previous value, and if both words appear, 1 wins because it is checked last.
        if (str.contains("建议")) {
            activity.feedbackType = 2;
        }
        if (str.contains("投诉")) {
            activity.feedbackType = 1;
        }
    }

}
