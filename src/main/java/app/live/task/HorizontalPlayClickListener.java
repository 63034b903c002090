/*
 * Handles a tap in the horizontal live player with one action chosen by the type set at
 * construction. The actions are sending the typed message, showing or hiding the keyboard,
 * switching to the vertical player, going back, sharing the room, or opening the cart. Each branch
 * does its single action and returns.
 */
package app.live.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.ui.activits.CartActivity;

import keyboard.KeyboardUtils;

import live.session.LiveSessionManager;

public final class HorizontalPlayClickListener extends SingleClickListener {
    public final int type;
    public final HorizontalPlayActivity activity;

    public HorizontalPlayClickListener(HorizontalPlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        if (type == 0) {
            // Blank input is not sent, but the keyboard is hidden either way; the field is cleared
            // only after a send.
            if (!TextUtils.isEmpty(activity.inputView.getText())) {
                BaseLiveActivity.sendBarrage(String.valueOf(activity.inputView.getText()));
                activity.inputView.setText("");
            }
            KeyboardUtils.hideKeyboard(activity);
            return;
        } else if (type == 1) {
            HorizontalPlayActivity activity = this.activity;
            if (activity != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            activity.inputView.requestFocus();
            return;
        } else if (type == 2) {
            KeyboardUtils.hideKeyboard(activity);
            return;
        } else if (type == 3) {
            final int flag = VerticalPlayActivity.flag;
            // The vertical player is started for a result with request code 101, and the default
            // transition is replaced by the two custom animations.
            activity.startActivityForResult(new Intent(activity, VerticalPlayActivity.class), 101);
            activity.overridePendingTransition(R.anim.enteralpha,R.anim.exitalpha);
            return;
        } else if (type == 4) {
            activity.onBackPressed();
            return;
        } else if (type == 5) {
            // Shares plain text holding the current room id, read from the session's video bean,
            // through a system chooser; the send intent carries the new-task flag.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享直播间");
            intent.putExtra(Intent.EXTRA_TEXT, "http://live.example:10010/?room_id=" + LiveSessionManager.getInstance().getVideoBean().id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, "分享到"));
            return;
        } else {
            // Any type not matched above, for example 6 or -1, opens the cart.
            CartActivity.start(activity);
            return;
        }
    }
}
