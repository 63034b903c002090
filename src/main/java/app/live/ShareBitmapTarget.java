/*
 * Glide target that, once the image is loaded, shares the current live room as a web page through
 * ShareHelper.shareWebpageToWeChat.
 */
package app.live;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.tools.ShareHelper;

public final class ShareBitmapTarget extends SimpleTarget {
    public final LiveMsgFragment owner;

    public ShareBitmapTarget(LiveMsgFragment liveMsgFragment) {
        this.owner = liveMsgFragment;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The link ends with videoInfo's id, the title is videoInfo's title, and the description
        // is empty. The resource is cast to Bitmap, so the Glide request must load a bitmap.
        ShareHelper.shareWebpageToWeChat(this.owner.getContext(), "https://live.example/#/shareLive?room_id=" + Live06Class.getInstance().videoInfo.id, Live06Class.getInstance().videoInfo.title, "", (Bitmap) resource);
    }
}
