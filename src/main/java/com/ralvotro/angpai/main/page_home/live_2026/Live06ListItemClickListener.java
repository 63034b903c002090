/*
 * Handles a tap on the live list: only a room whose is_live is 1 becomes the shared liveId and has
 * its info loaded with the list activity as context; any other tapped room only shows a toast.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import android.view.View;

import androidx.media3.exoplayer.q_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.live_bean.Video06ListBean;

public final class Live06ListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Live06ListActivity activity;

    public Live06ListItemClickListener(Live06ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data must hold Video06ListBean items; any other type fails this cast.
        Video06ListBean info = (Video06ListBean) adapter.getData().get(position);
        if (info.is_live == 1){

            // Must be set before loadLiveInfo, which returns at once while liveId is 0.
            Live06Class.getInstance().liveId = info.id;

            int type = Live06ListActivity.defaultType;
            activity.showLoadingView();
            Live06Class.getInstance().loadLiveInfo(activity, new q_2(activity, 13));
        }else {
            toast.ToastUtils.show("未开播");
        }
    }
}
