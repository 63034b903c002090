/*
 * Abstract RecyclerView view holder that also handles clicks and publishes defaultState, a
 * constant 0 that request callbacks read.
 */
package com.ralvotro.angpai.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickableListAdapter extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final int defaultState;

    static {
        defaultState = 0;
    }

    protected ClickableListAdapter() {
        super(null);
    }

}
