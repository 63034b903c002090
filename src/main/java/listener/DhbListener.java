package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.ralvotro.angpai.main.page_home.live.live_list.view.VideoButView;

import live.player.PlayerManager;

/**
 * A replay in the grid: makes it the shared player's video and opens the replay player.
 */
public final class DhbListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoButView butView;

    public DhbListener(VideoButView butView) {
        this.butView = butView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoListHBBean item = butView.getDataList().get(position);
        PlayerManager manager = PlayerManager.getInstance();
        manager.obj = item;
        // the replay player's back press drops the shared view: a new one is made for this replay
        manager.initVideoView();
        ((ExoVideoView) manager.target).setData(item.url);
        Context context = butView.getContext();
        context.startActivity(new Intent(context, HBackPlayActivity.class));
    }
}
