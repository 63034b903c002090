/*
 * Send button handler for LiveEdtView. Non-empty input goes to the view's listener as code 100
 * plus the text, and then the box is cleared and unfocused. The keyboard is hidden on every click,
 * even when the input is empty.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import keyboard.KeyboardUtils;

import com.ralvotro.angpai.tools.SingleClickListener;

public final class SendClickListener extends SingleClickListener {
    public final LiveEdtView editView;

    public SendClickListener(LiveEdtView view) {
        this.editView = view;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // 发送信息
        LiveEdtView view_ = editView;
        if (!TextUtils.isEmpty(view_.editText.getText())) {
            // The text is copied into a String before setText clears the box.
            String  content = String.valueOf(view_.editText.getText());
            view_.getListener().onCallback(100, content);
            view_.editText.setText("");

            view_.editText.clearFocus();
        }

        // The view's context must be an Activity; any other context fails this cast.
        KeyboardUtils.hideKeyboard((Activity) view_.getContext());
    }
}
