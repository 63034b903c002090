/*
 * Shares the current live room as plain text through the system share chooser, started from the
 * chat bar view's context. The room id comes from the Live06Class singleton. When there is no room
 * info, the tap does nothing.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * Share button of the live chat bar: shares the current room's link through the system chooser.
 */
public final class EdtShareClickListener extends SingleClickListener {
    public final LiveEdtView editView;

    public EdtShareClickListener(LiveEdtView view) {
        this.editView = view;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (Live06Class.getInstance().videoInfo == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享直播间");
        // The shared text is a fixed address with the room id appended as a query parameter.
        intent.putExtra(Intent.EXTRA_TEXT, "http://live.example:10010/?room_id=" + Live06Class.getInstance().videoInfo.id);
        editView.getContext().startActivity(Intent.createChooser(intent, "分享到"));
    }
}
