/*
 * On a long press of the settings version row, starts DajkListActivity from the owning
 * SetActivity.
 */
package com.ralvotro.angpai.main.page_min.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.main.page_home.djk_list.DajkListActivity;

public final class SetLongClickListener implements View.OnLongClickListener {
    public final SetActivity activity;

    public SetLongClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        int DEFAULT_STATE=DajkListActivity.DEFAULT_STATE;
        Context context = activity;
        context.startActivity(new Intent(context, DajkListActivity.class));
        // Returning false reports the long click as not consumed, so Android may still deliver the
        // row's normal click when the finger lifts.
        return false;
    }
}
