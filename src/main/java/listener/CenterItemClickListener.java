package listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.live_bean.VideoListBean;
import com.ralvotro.angpai.main.page_home.live.live_list.VideoZbDelCallback;
import com.ralvotro.angpai.main.page_home.live.live_list.VideoZbFragment;

/**
 * A live room in the grid: asks for the room's details, and the live tab opens the player when
 * the room is on air.
 */
public final class CenterItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoListBean item = (VideoListBean) adapter.getData().get(position);
        VideoZbFragment fragment = FragmentManager.findFragment(view);
        CommonApi.buildLiveRoomDetail(String.valueOf(item.id)).submit(new VideoZbDelCallback(fragment));
    }
}
