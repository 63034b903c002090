package com.ralvotro.angpai.main.page_home.live.live_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.ralvotro.angpai.main.page_home.live_list.LiveListActivity;
import com.ralvotro.angpai.main.page_home.live_list.LiveListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;
import live.player.PlayerManager;
import live.session.LiveSessionManager;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Test
    public void opensALiveRoomListsTheReplaysAndShowsTheShortVideos() {
        AppHost host = new AppHost("L03");
        AppHost.login("yaodian01");
        MainActivity main = host.launch(MainActivity.class);
        host.run(1500);
        AppUtils.jumpByUrl(main, "/videoList");
        VideoListActivity videos = host.waitFor(VideoListActivity.class, 2000);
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
        // 说点什么... opens the input bar for typing; what is sent runs over the stream
        host.tap("说点什么...");
        assertTrue(AppHost.view(R.id.x_home_play_edt).hasFocus());
        host.type(R.id.x_home_play_edt, "连花清瘟今天有优惠吗");
        host.click(R.id.x_home_play_send);
        host.run(1000);
        AppHost.text("连花清瘟今天有优惠吗");
        AppUtils.jumpByUrl(videos, "/shortVideo");
        LiveListActivity shorts = host.waitFor(LiveListActivity.class, 2000);
        host.run(1500);
        LiveListFragment list = (LiveListFragment) shorts.getSupportFragmentManager().findFragmentById(R.id.live_framelayout);
        assertEquals(3, list.itemList.size());
        AppHost.text("感冒灵颗粒怎么用");
    }

    @Test
    public void opensASecondReplayAfterGoingBackWithItsGoodsUnderThePlayer() {
        AppHost host = new AppHost("L03-replay");
        AppHost.login("yaodian01");
        host.launch(VideoListActivity.class);
        host.run(1500);
        host.tap("回放");
        host.run(1500);
        host.tap("感冒用药答疑回放");
        host.waitFor(HBackPlayActivity.class, 3000);
        host.click(R.id.back_live_back);
        host.waitFor(VideoListActivity.class, 2000);
        host.tap("家用器械选购回放");
        HBackPlayActivity second = host.waitFor(HBackPlayActivity.class, 3000);
        host.run(1500);
        ExoVideoView player = (ExoVideoView) PlayerManager.getInstance().target;
        assertTrue(player.url.endsWith("/file/replay3.mp4"));
        assertSame(second.backLiveLayout, player.getParent());
        // the room's goods are drawn below the player
        assertTrue(((View) AppHost.text("电子体温计").getParent()).getGlobalVisibleRect(new Rect()));
    }
}
