/*
 * Covers the live video screens reached from the home: the live list with its 直播 and 回放 tabs, a
 * live room where a chat line is sent, replay rooms opened one after another, the short video
 * list, and the live room's red packet and red rain paying into the user's hongbao balance. The
 * tests move forward by running the app clock in steps and polling for views. Server state is read
 * back through AppHost.api to check balances.
 */
package com.ralvotro.angpai.main.page_home.live.live_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardevan.live.view.red_rain.PlayRedyuView;
import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.ralvotro.angpai.main.page_home.live_list.LiveListActivity;
import com.ralvotro.angpai.main.page_home.live_list.LiveListFragment;
import com.ralvotro.angpai.main.page_min.win_list.LiveWinListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import live.player.PlayerManager;
import live.session.LiveSessionManager;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Test
    public void opensALiveRoomListsTheReplaysAndShowsTheShortVideos() {
        AppHost host = new AppHost("L03");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("直播列表"); // the home's shortcut
        host.waitFor(VideoListActivity.class, 2000);
        host.run(1500);
        // This call is made only for its check: it fails unless the room's title is shown.
        AppHost.text("医疗器械选购指南");
        host.tap("回放");
        host.run(1500);
        AppHost.text("感冒用药答疑回放");
        AppHost.text("家用器械选购回放");
        host.tap("直播");
        host.tap("冬季常备药直播专场");
        host.waitFor(HorizontalPlayActivity.class, 3000);
        // The session manager holds the room being played, so the stream URL is read from it
        // rather than from a player view.
        assertTrue(LiveSessionManager.getInstance().getVideoBean().url.play_flv.endsWith("/file/live1.mp4"));
        // 说点什么... opens the input bar for typing; what is sent runs over the stream
        host.tap("说点什么...");
        // Focus is checked first because the type call that follows writes into this field.
        assertTrue(AppHost.view(R.id.x_home_play_edt).hasFocus());
        host.type(R.id.x_home_play_edt, "连花清瘟今天有优惠吗");
        host.click(R.id.x_home_play_send);
        host.run(1000);
        AppHost.text("连花清瘟今天有优惠吗");
        host.click(R.id.x_home_play_back);
        host.waitFor(VideoListActivity.class, 2000);
        host.click(R.id.simple_titlebar_back);
        host.waitFor(MainActivity.class, 2000);
        host.tap("短视频");
        LiveListActivity shorts = host.waitFor(LiveListActivity.class, 2000);
        host.run(1500);
        // The list lives in a fragment inside live_framelayout, so the count is read from its
        // itemList rather than from the activity.
        LiveListFragment list = (LiveListFragment) shorts.getSupportFragmentManager().findFragmentById(R.id.live_framelayout);
        // Three short videos are expected, and 感冒灵颗粒怎么用 must be among the ones shown.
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
        // The path under test is going back and then opening a second replay: the shared player
        // must follow the new screen.
        host.click(R.id.back_live_back);
        host.waitFor(VideoListActivity.class, 2000);
        host.tap("家用器械选购回放");
        HBackPlayActivity second = host.waitFor(HBackPlayActivity.class, 3000);
        host.run(1500);
        // PlayerManager is a singleton whose target is the player in use. After the second open,
        // it must play replay3 and sit in the second activity's backLiveLayout, not the first's.
        ExoVideoView player = (ExoVideoView) PlayerManager.getInstance().target;
        assertTrue(player.url.endsWith("/file/replay3.mp4"));
        assertSame(second.backLiveLayout, player.getParent());
        // the room's goods are drawn below the player
        assertTrue(((View) AppHost.text("电子体温计").getParent()).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theRoomsRedPacketAndRedRainCreditTheViewer() {
        // Frames come with the app's clock, as on a device; otherwise each fall ends as it starts.
        ShadowChoreographer.setPaused(true);
        AppHost host = new AppHost("L03-red");
        AppHost.login("yaodian01");
        // The balance is read before anything happens, so later checks compare against it rather
        // than a fixed sum.
        double hongbao = hongbao();
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("直播列表");
        host.waitFor(VideoListActivity.class, 2000);
        host.run(1500);
        host.tap("冬季常备药直播专场");
        host.waitFor(HorizontalPlayActivity.class, 3000);
        // Polls in steps of 200 for at most 15000 and leaves as soon as the grab button shows; if
        // it never shows, the click below is what fails.
        for (int t = 0; t < 15000 && !AppHost.shown(R.id.x_home_red_grab); t += 200) {
            host.run(200); // the anchor's red packet comes a moment after the viewer
        }
        host.click(R.id.x_home_red_grab); // 抢
        host.run(1000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The grab pays 8.8 into hongbao, and the delta of 0.001 absorbs floating-point error in
        // the double sum.
        assertEquals(hongbao + 8.8, hongbao(), 0.001);
        // redView is the container the falling packets are added to; its children are the packets
        // polled below.
        ViewGroup rain = AppHost.<PlayRedyuView>view(R.id.x_home_play_redyu).redView;
        for (int t = 0; t < 15000 && !rain.isShown(); t += 200) {
            host.run(200); // then its red rain
        }
        List<View> tapped = new ArrayList<>();
        // Each round runs 100 of app time, then touches packets past half the container's height
        // until two distinct ones are hit. t only counts rounds, so after 60 rounds, when t
        // reaches 6000, the assert ends the test.
        for (int t = 0; tapped.size() < 2; t += 100) {
            assertTrue("no packet falls within reach", t < 6000);
            host.run(100);
            for (int i = 0; i < rain.getChildCount() && tapped.size() < 2; i++) {
                View packet = rain.getChildAt(i);
                // a packet that has fallen halfway down the screen
                if (packet.getY() > rain.getHeight() / 2 && !tapped.contains(packet)) {
                    // The tapped.contains check keeps a packet that is still falling in the next
                    // round from being touched and counted twice.
                    AppHost.touch(packet);
                    tapped.add(packet);
                }
            }
        }
        // The receive button shows once the rain ends; the loop waits up to 12000 for it.
        for (int t = 0; t < 12000 && !AppHost.shown(R.id.x_home_red_receive); t += 200) {
            host.run(200); // the rain runs out
        }
        // Two packets were touched, so the summary must count exactly two.
        assertEquals("恭喜抢到2个红包", AppHost.<TextView>view(R.id.x_home_red_count).getText().toString());
        host.shot();
        host.click(R.id.x_home_red_receive); // 收下
        host.run(1000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Each rain packet adds 0.5, so two add 1.0 on top of the 8.8 already credited. For
        // example, a starting balance of 10 must now read 19.8.
        assertEquals(hongbao + 8.8 + 2 * 0.5, hongbao(), 0.001);
        host.click(R.id.x_home_play_back);
        host.waitFor(VideoListActivity.class, 2000);
        host.click(R.id.simple_titlebar_back);
        host.waitFor(MainActivity.class, 2000);
        host.tap("我的");
        host.tap("直播奖品");
        host.waitFor(LiveWinListActivity.class, 2000);
        host.run(1500);
        AppHost.text("红包8.80元");
        // The prize list shows the grab as 8.80 and the rain's two packets as 1.00, which matches
        // 2 × 0.5.
        AppHost.text("红包1.00元");
    }

    /**
     * Reads the hongbao field of the account totals from user/assets/allAmount; fastjson's
     * getDoubleValue gives 0 when the field is missing.
     */
    private static double hongbao() {
        return ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("hongbao");
    }
}
