package com.ralvotro.angpai.main.page_home.live.live_list;

import static org.junit.Assert.assertEquals;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_home.live_list.LiveListActivity;
import com.ralvotro.angpai.main.page_home.live_list.LiveListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Test
    public void routesOpenTheLiveAndReplayListsAndTheShortVideos() {
        AppHost host = new AppHost("L03");
        AppHost.login("yaodian01");
        VideoListActivity videos = host.launch(VideoListActivity.class);
        host.run(1500);
        AppHost.text("冬季常备药直播专场");
        AppHost.text("医疗器械选购指南");
        AppUtils.jumpByUrl(videos, "/shortVideo");
        LiveListActivity shorts = host.waitFor(LiveListActivity.class, 2000);
        host.run(1500);
        LiveListFragment list = (LiveListFragment) shorts.getSupportFragmentManager().findFragmentById(R.id.live_framelayout);
        assertEquals(2, list.itemList.size());
    }
}
