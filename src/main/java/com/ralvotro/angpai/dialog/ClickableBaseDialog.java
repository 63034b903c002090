/*
 * Abstract BaseDialog that also handles clicks and exposes the constant defaultState, which is 0,
 * for other classes.
 */
package com.ralvotro.angpai.dialog;

import android.view.View;

import com.lornelio.xbase.dialog.BaseDialog;

public abstract class ClickableBaseDialog extends BaseDialog implements View.OnClickListener {
    public static final int defaultState;

    static {
        defaultState = 0;
    }

    protected ClickableBaseDialog() {
        super(null);
    }

}
