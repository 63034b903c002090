/*
 * Click listener for the success popup; it closes the feedback screen through the activity held by
 * NewFeedbackActivity5.
 */
package com.ralvotro.angpai.main.page_min.feed;

import android.view.View;

public final class PopupDismissListener implements View.OnClickListener {
    public final NewFeedbackActivity5 popup;

    public PopupDismissListener(NewFeedbackActivity5 newFeedbackActivity$5) {
        this.popup = newFeedbackActivity$5;
    }

    @Override
    public final void onClick(View view) {
        popup.activity.finish();
    }
}
