/*
 * Fetches the replay list and shows only the entries whose room_id equals the int passed under
 * "ids", with an empty placeholder when none match. initView binds the views, initListener makes
 * pull-to-refresh call loadReplays, and initData runs the first load. Each load fetches the list
 * again and replaces what the row shows.
 */
package live.replay;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.bean.base.PageList;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean;
import com.ralvotro.angpai.main.page_home.live.live_list.view.VideoButView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播推荐 tab of the replay player: the replays of the room under "ids"; tapping one plays it.
 */
public class AnchorRecommendFragment extends BaseXFragment {
    public SmartRefreshLayout refreshLayout;
    public VideoButView buttonView;
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.x_home_video_hb;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.x_home_video_refresh);
        buttonView = findViewById(R.id.x_home_video_replay);
        emptyView = findViewById(R.id.x_home_video_empty);
        // loadReplays has no paging, and each call replaces the whole list, so only
        // pull-to-refresh is left on.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(layout -> loadReplays());
    }

    @Override
    public void initData() {
        super.initData();
        loadReplays();
    }

    public void loadReplays() {
        // This is read again on every load. A Bundle without "ids" gives 0 from getInt.
        int roomId = getArguments().getInt("ids");
        CommonApi.getreplaylist().submit(new RequestBack<ResponseData<PageList<VideoListHBBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<PageList<VideoListHBBean>> data) {
                // The refresh is finished on both success and failure, so the spinner stops either
                // way.
                refreshLayout.finishRefresh();
                List<VideoListHBBean> list = new ArrayList<>();
                // Any code other than 200, or missing content or data, leaves the list empty. That
                // shows the placeholder and clears the row. For example, with items of room_id 5,
                // 7 and 5 and an "ids" of 5, two items are shown.
                if (data.getCode() == 200 && data.getContent() != null && data.getContent().data != null) {
                    for (VideoListHBBean item : data.getContent().data) {
                        if (item.room_id == roomId) {
                            list.add(item);
                        }
                    }
                }
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                buttonView.setData(list);
            }

            @Override
            public void onFailed(ERR err) {
                // On failure the row keeps its previous items while the placeholder is made
                // visible.
                refreshLayout.finishRefresh();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
