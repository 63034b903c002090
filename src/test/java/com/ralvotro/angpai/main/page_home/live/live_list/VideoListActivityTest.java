package com.ralvotro.angpai.main.page_home.live.live_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.ralvotro.angpai.main.page_home.live_list.LiveListActivity;
import com.ralvotro.angpai.main.page_home.live_list.LiveListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;
import live.session.LiveSessionManager;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Test
    public void opensALiveRoomListsTheReplaysAndShowsTheShortVideos() {
        AppHost host = new AppHost("L03");
        AppHost.login("yaodian01");
        VideoListActivity videos = host.launch(VideoListActivity.class);
        host.run(1500);
        AppHost.text("医疗器械选购指南");
        host.tap("回放");
        host.run(1500);
        AppHost.text("感冒用药答疑回放");
        AppHost.text("家用器械选购回放");
        host.tap("直播");
        host.tap("冬季常备药直播专场");
        host.waitFor(HorizontalPlayActivity.class, 3000);
        assertTrue(LiveSessionManager.getInstance().getVideoBean().url.play_flv.endsWith("/file/live1.mp4"));
        AppUtils.jumpByUrl(videos, "/shortVideo");
        LiveListActivity shorts = host.waitFor(LiveListActivity.class, 2000);
        host.run(1500);
        LiveListFragment list = (LiveListFragment) shorts.getSupportFragmentManager().findFragmentById(R.id.live_framelayout);
        assertEquals(3, list.itemList.size());
        AppHost.text("感冒灵颗粒怎么用");
    }
}
