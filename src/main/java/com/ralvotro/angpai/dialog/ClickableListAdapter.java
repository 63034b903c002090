package com.ralvotro.angpai.dialog;

import android.view.View;

import androidx.recyclerview.widget.x1_2;

/**
 * Base for list adapters that handle their own clicks. defaultState is always 0.
 */
public abstract class ClickableListAdapter extends x1_2 implements View.OnClickListener {

    public static final int defaultState;

    static {
        defaultState = 0;
    }

    protected ClickableListAdapter() {
        super(null);
    }

}
