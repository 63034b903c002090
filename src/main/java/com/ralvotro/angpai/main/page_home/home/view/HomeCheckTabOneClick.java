/*
 * Selects the first of two tabs in HomeCheckView. It gives tabOne C1 text on a C7 background and
 * tabTwo C7 text on a transparent background, then reports code 100 to the view's listener.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeCheckTabOneClick extends SingleClickListener {

    public final HomeCheckView view;

    public HomeCheckTabOneClick(HomeCheckView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        view.tabOne.setTextColor(view.getContext().getColor(R.color.C1));
        view.tabOne.setBackgroundColor(view.getContext().getColor(R.color.C7));
        view.tabTwo.setTextColor(view.getContext().getColor(R.color.C7));
        view.tabTwo.setBackgroundColor(view.getContext().getColor(R.color.transparent));
        // The code 100 is all that tells the listener that the first tab was picked; the
        // second-tab handler sends 101.
        view.getListener().onCallback(100);
    }

}
