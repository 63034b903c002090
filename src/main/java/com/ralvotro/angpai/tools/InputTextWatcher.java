package com.ralvotro.angpai.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralvotro.angpai.base.OnAppListener;

import app.permission.DeferredTask;

/**
 * 输入停顿 400ms 后(DeferredTask 5 确认文字没再变)以 100 和当前文字通知监听者。
 */
public class InputTextWatcher implements TextWatcher {
    public final EditText editText;
    public final OnAppListener.OnViewChangeListener listener;
    private Runnable pending;

    public InputTextWatcher(EditText editText, OnAppListener.OnViewChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    public void onInputSettled(String text) {
        listener.onCallback(100, text);
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.removeCallbacks(pending);
        pending = new DeferredTask(5, s.toString(), this);
        editText.postDelayed(pending, 400);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
