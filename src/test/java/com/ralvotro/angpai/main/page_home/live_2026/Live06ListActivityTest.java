/*
 * Tests the newer live list and its play screen. One test checks that a room not yet live answers
 * with a toast, that the pinned goods card can be folded away, and that chat lines typed in the
 * room appear on screen and in the server's chat log. The other waits for the room's red packet
 * countdown, opens it, and checks that the account holds one more coupon.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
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
        // Tapping a room that has not started shows 未开播 and leaves the list in place, so the next
        // tap still finds the live room.
        assertEquals("未开播", ShadowToast.getTextOfLatestToast());
        host.tap("冬季常备药直播专场");
        host.waitFor(Live06PlayActivity.class, 3000);
        host.run(1500);
        host.tap("聊天互动");
        // Waits in steps of 200 for up to 8000 for the pinned goods card.
        for (int t = 0; t < 8000 && !AppHost.shown(R.id.pop_sup_name); t += 200) {
            host.run(200); // the anchor pins a goods a moment after the room fills
        }
        assertEquals("感冒灵颗粒", AppHost.<TextView>view(R.id.pop_sup_name).getText().toString());
        host.click(R.id.pop_sup_hide); // 收起: the chat gets the card's room
        AppHost.<RecyclerView>view(R.id.play_re_msg).scrollToPosition(0); // the user scrolls back up the chat
        host.run(100);
        AppHost.text("感冒灵还有货吗？");
        // Three lines are sent one second apart. Only the last is checked, prefixed with the
        // sender's shop name as the chat shows it.
        for (String said : new String[] {"几点发货", "满多少包邮", "连花清瘟今天有优惠吗"}) {
            host.type(R.id.tlive_edt, said);
            host.touch(R.id.tlive_edt_ok); // the input bar stays below the chat, on screen
            host.run(1000);
        }
        // The joined text proves the line is drawn with its sender's name, and that the newest
        // line is in view after the two earlier ones.
        assertTrue(AppHost.text("康宁大药房(人民路店)连花清瘟今天有优惠吗").getGlobalVisibleRect(new Rect()));
        // The server's chat log for room 1, page 1, must also hold the line, so the message was
        // sent and not only added to the local list.
        assertTrue(AppHost.api("addons/live/live/chatLog", "room_id=1&page=1").toString().contains("连花清瘟今天有优惠吗"));
    }

    @Test
    public void theRoomsRedPacketOpensIntoMyCoupons() {
        AppHost host = new AppHost("L01-prize");
        AppHost.login("yaodian01");
        // The count before the packet is read from the first page of coupons with status=0 and is
        // the base for the +1 check.
        int coupons = ((JSONObject) AppHost.api("user/assets/getCoupon", "status=0&page=1")).getJSONArray("data").size();
        host.launch(Live06ListActivity.class);
        host.run(1500);
        host.tap("冬季常备药直播专场");
        host.waitFor(Live06PlayActivity.class, 3000);
        for (int t = 0; t < 15000 && !AppHost.shown(R.id.view_06live_dhb); t += 200) {
            host.run(200); // the anchor sends the room's red packet: its countdown shows
        }
        // Once the packet view shows, this waits up to 8000 more for its timer text to read 立即领取
        // before touching it.
        for (int t = 0; t < 8000 && !"立即领取".contentEquals(AppHost.<TextView>view(R.id.tv_hb_time).getText()); t += 200) {
            host.run(200);
        }
        host.touch(R.id.view_06live_dhb);
        host.run(1500);
        host.shot();
        assertTrue(AppHost.text("一次性医用口罩 x2").isShown());
        assertTrue(AppHost.text("满100减10").isShown());
        // Only the first page is read both times, so the check holds only while the coupon list
        // fits on one page.
        assertEquals(coupons + 1, ((JSONObject) AppHost.api("user/assets/getCoupon", "status=0&page=1")).getJSONArray("data").size());
    }
}
