/*
 * A chaining front for XXPopup, built with no message. Each setDialog overload rewrites all texts
 * and listeners through setTexts and returns this. Only the title overload sets a title; the
 * others clear it.
 */
package com.ralvotro.angpai.base.xxbase;

import android.content.Context;
import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;

/**
 * A centred dialog popup filled through the setDialog calls.
 */
public class XXDialogPop extends XXPopup {

    public XXDialogPop(Context context) {
        super(context, null);
    }

    public XXDialogPop setDialog(String msg) {
        return setDialogOkt(msg, "确定");
    }

    public XXDialogPop setDialog(String title, String msg) {
        // No cancel text, so the cancel button stays hidden.
        setTexts(title, msg, "确定", null, null, null);
        return this;
    }

    /**
     * The button reports code 1 to the listener.
     */
    public XXDialogPop setDialog(String msg, String okText, OnAppListener.OnViewChangeListener listener) {
        return setDialog(msg, okText, v -> listener.onCallback(1));
    }

    public XXDialogPop setDialog(String msg, String okText, View.OnClickListener ok) {
        setTexts(null, msg, okText, null, ok, null);
        return this;
    }

    public XXDialogPop setDialog(String msg, String cancelText, String okText, View.OnClickListener cancel,
                                 View.OnClickListener ok) {
        setTexts(null, msg, okText, cancelText, ok, cancel);
        return this;
    }

    public XXDialogPop setDialogOkt(String msg, String okText) {
        // The cast picks the View.OnClickListener overload, because a bare null would fit both
        // three-argument forms. With a null listener the button only closes the popup.
        return setDialog(msg, okText, (View.OnClickListener) null);
    }
}
