package com.ralvotro.angpai.main.page_home.live_2026;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Live06ListActivityTest {

    @Test
    public void entersALiveRoomAndChatsThroughTheRoomsGroup() {
        AppHost host = new AppHost("L01");
        AppHost.login("yaodian01");
        host.launch(Live06ListActivity.class);
        host.run(1500);
        host.tap("医疗器械选购指南");
        assertEquals("未开播", ShadowToast.getTextOfLatestToast());
        host.tap("冬季常备药直播专场");
        host.waitFor(Live06PlayActivity.class, 3000);
        host.run(1500);
        host.tap("聊天互动");
        host.run(1000);
        AppHost.<RecyclerView>view(R.id.play_re_msg).scrollToPosition(0); // the user scrolls back up the chat
        host.run(100);
        AppHost.text("感冒灵还有货吗？");
        assertFalse(AppHost.shown(R.id.pop_sup_ok)); // no goods is pinned: no card
        for (String said : new String[] {"几点发货", "满多少包邮", "连花清瘟今天有优惠吗"}) {
            host.type(R.id.tlive_edt, said);
            host.touch(R.id.tlive_edt_ok); // the input bar stays below the chat, on screen
            host.run(1000);
        }
        assertTrue(AppHost.text("康宁大药房(人民路店)连花清瘟今天有优惠吗").getGlobalVisibleRect(new Rect()));
        assertTrue(AppHost.api("addons/live/live/chatLog", "room_id=1&page=1").toString().contains("连花清瘟今天有优惠吗"));
    }
}
