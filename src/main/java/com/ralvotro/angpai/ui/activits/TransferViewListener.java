/*
 * Responds to any view-change callback on TransferActivity by downloading the image at its
 * bankImageUrl through ShareHelper. eventType and args are ignored, so every event triggers the
 * same download.
 */
package com.ralvotro.angpai.ui.activits;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.tools.ShareHelper;

public final class TransferViewListener implements OnAppListener.OnViewChangeListener {
    public final TransferActivity activity;

    public TransferViewListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventType, Object... args) {
        TransferActivity activity = this.activity;
        ShareHelper.downloadImage(activity, activity.bankImageUrl);
    }
}
