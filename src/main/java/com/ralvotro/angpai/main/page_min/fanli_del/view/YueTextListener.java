/*
 * Writes the month picker's result into the search view's yueText and ignores the callback state.
 */
package com.ralvotro.angpai.main.page_min.fanli_del.view;

import com.ralvotro.angpai.base.OnAppListener;

public final class YueTextListener implements OnAppListener.OnViewChangeListener {
    public final YueClickListener yueClick;

    public YueTextListener(YueClickListener yueClick) {
        this.yueClick = yueClick;
    }

    @Override
    public final void onCallback(int state, Object... objects) {
        // The picked text is expected at objects[1] as a CharSequence, so the cast fails if the
        // picker sends anything else.
        yueClick.searchView.yueText.setText((CharSequence) objects[1]);
    }
}
