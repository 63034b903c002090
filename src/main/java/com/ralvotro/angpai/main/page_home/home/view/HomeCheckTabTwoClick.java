/*
 * Selects the second of two tabs in HomeCheckView and mirrors the first-tab handler. tabTwo gets
 * C1 text on C7, tabOne gets C7 text on transparent, and the listener receives 101.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeCheckTabTwoClick extends SingleClickListener {

    public final HomeCheckView view;

    public HomeCheckTabTwoClick(HomeCheckView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        view.tabOne.setTextColor(view.getContext().getColor(R.color.C7));
        view.tabOne.setBackgroundColor(view.getContext().getColor(R.color.transparent));
        view.tabTwo.setTextColor(view.getContext().getColor(R.color.C1));
        view.tabTwo.setBackgroundColor(view.getContext().getColor(R.color.C7));
        // The listener tells the two tabs apart only by this 101 versus the first tab's 100.
        view.getListener().onCallback(101);
    }

}
