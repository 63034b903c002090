/*
 * Handles a tap in the vertical live player by the type set at construction: sending the typed
 * message, opening or closing the keyboard, or hiding or showing the panel.
 */
package app.live.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

import keyboard.KeyboardUtils;

public final class VerticalPlayClickListener extends SingleClickListener {
    public final int type;
    public final VerticalPlayActivity activity;

    public VerticalPlayClickListener(VerticalPlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // The message is sent and the field emptied only when it is not blank; the keyboard closes
        // in both cases.
        if (type == 0) {
            if (!TextUtils.isEmpty(activity.inputView.getText())) {
                BaseLiveActivity.sendBarrage(String.valueOf(activity.inputView.getText()));
                activity.inputView.setText("");
            }
            KeyboardUtils.hideKeyboard(activity);
            return;
        } else if (type == 1) {
            VerticalPlayActivity activity = this.activity;
            if (activity != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // IME_FLAG_NO_EXTRACT_UI stops the keyboard from covering the screen with its
            // full-screen extracted editor, so the input field stays in view while focused.
            activity.inputView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            activity.inputView.requestFocus();
            return;
        } else if (type == 2) {
            KeyboardUtils.hideKeyboard(activity);
            return;
        } else if (type == 3) {
            final int flag = VerticalPlayActivity.flag;
            activity.setPanelVisible(false);
            return;
        } else {
            final int flag = VerticalPlayActivity.flag;
            activity.setPanelVisible(true);
        }
    }
}
