package listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.live_bean.VideoListBean;
import com.ralvotro.angpai.main.page_home.live.live_list.VideoZbDelCallback;
import com.ralvotro.angpai.main.page_home.live.live_list.VideoZbFragment;
import com.ralvotro.angpai.main.page_home.live.live_list.view.VideoTopView;

/**
 * A live room in the top list: asks for the room's details, and the live tab opens the player
 * when the room is on air.
 */
public final class TopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoTopView topView;

    public TopItemClickListener(VideoTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoListBean item = topView.getDataList().get(position);
        VideoZbFragment fragment = FragmentManager.findFragment(topView);
        CommonApi.buildLiveRoomDetail(String.valueOf(item.id)).submit(new VideoZbDelCallback(fragment));
    }
}
