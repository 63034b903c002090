/*
 * Lists the notices, then opens the unread platform notice from its row. The detail screen shows
 * the notice's text, and the server's unread count drops by one.
 */
package com.ralvotro.angpai.main.page_min.msg;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_min.msg.detail.NoticeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Test
    public void listsTheNoticesAndOpensOne() {
        AppHost host = new AppHost("I05");
        AppHost.login("yaodian01");
        // Reads the unread count before opening, so the drop is checked against it.
        int unread = (Integer) AppHost.api("user/message/getUnreadMessageNumber", "");
        host.launch(MsgActivity.class);
        host.run(1500);
        AppHost.text("订单已完成");
        // The row is the title's parent; the dot and the open button are looked up inside it, so
        // they belong to this notice.
        View row = (View) AppHost.text("平台公告").getParent();
        // The visible dot marks the notice as unread before it is opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_pot).getVisibility());
        row.findViewById(R.id.tv_btn_scan).performClick();
        host.waitFor(NoticeDetailActivity.class, 2000);
        host.run(500);
        AppHost.text("消息详情");
        AppHost.text("春节期间发货安排已发布。");
        // the detail got its own copy of the unread notice and marked it read on the server
        assertEquals(unread - 1, AppHost.api("user/message/getUnreadMessageNumber", ""));
    }
}
