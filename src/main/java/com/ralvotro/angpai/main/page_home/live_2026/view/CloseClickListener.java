/*
 * Click handler for the close control of a LiveEdtView: each click sends code 101 to the edit
 * view's listener and does nothing else.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

public final class CloseClickListener extends SingleClickListener {
    public final LiveEdtView editView;

    public CloseClickListener(LiveEdtView view) {
        this.editView = view;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        editView.getListener().onCallback(101);
    }
}
