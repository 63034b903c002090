/*
 * Handles the home search bar's two buttons through SingleClickListener's onNoDoubleClick, picking
 * the action by the mode fixed at construction.
 */
package search;

import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.main.page_home.home.view.search_quee.HomeSearchView;
import com.ralvotro.angpai.module.qr.CaptureActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * Buttons of the home search bar: 0 opens the code scanner, 1 searches for the word shown.
 */
public final class SearchClickListener extends SingleClickListener {
    public final HomeSearchView view;
    public final int mode;

    public SearchClickListener(HomeSearchView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Mode 0 starts CaptureActivity from the view's context; any other mode, not just 1, asks
        // the flipper to open its current entry, passing false.
        if (mode == 0) {
            view.getContext().startActivity(new Intent(view.getContext(), CaptureActivity.class));
        } else {
            view.flipperView.openCurrent(false);
        }
    }
}
