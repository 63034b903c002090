/*
 * Handles taps on the child views of the feedback image grid. The add tile asks for storage read
 * permission and then opens the picker through PickImageListener. A clear tile removes that
 * picture from the activity's shared images list and then refreshes the adapter.
 */
package com.ralvotro.angpai.main.page_min.feed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;

public final class ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final NewFeedbackActivity activity;

    public ChildClickListener(NewFeedbackActivity newFeedbackActivity) {
        this.activity = newFeedbackActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        NewFeedbackActivity activity = this.activity;
        switch (id) {
            case R.id.re_prop_add:
                // The picker opens only from PickImageListener's callback, which PermissionTools
                // runs once the request has been handled.
                PermissionTools.request(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new PickImageListener(activity));
                return;
            case R.id.re_prop_clear:
                // re-add the "add" placeholder if none is left after removing
                boolean b = true;
                // b stays true only when no entry has type set, that is, when no add tile exists.
                // With three pictures and no tile (size 3), the tile is appended before the
                // removal, so two pictures plus the add tile remain.
                for (int i2 = 0; i2 < activity.images.size(); i2++) {
                    if (((XImgsBean) activity.images.get(i2)).type) {
                        b = false;
                    }
                }
                if (activity.images.size() <= 3 && b) {
                    activity.images.add(new XImgsBean(true));
                }
                // The tile goes on the end, so index i still points at the tapped picture.
                activity.images.remove(i);
                baseQuickAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
