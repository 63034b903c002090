/*
 * Files a piece of live-room feedback. The list screen's right title view opens the form, and the
 * type checked by default is sent with the typed text after a confirm popup. The server's
 * complaint list and the reloaded list screen must both show the entry, with type 2 read back as
 * 建议.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTsActivityTest {

    @Test
    public void filesFeedbackOfTheTypeCheckedOnTheScreen() {
        AppHost host = new AppHost("L02");
        AppHost.login("yaodian01");
        LiveTsActivity list = host.launch(LiveTsActivity.class);
        host.run(1000);
        // getRightView is the title bar's right-hand action, clicked directly rather than found by
        // its text.
        list.getRightView().performClick();
        TsDelActivity add = host.waitFor(TsDelActivity.class, 2000);
        // the type checked as the screen opens is the one sent: 建议 is 2
        android.widget.RadioGroup types = AppHost.view(R.id.ts_redio);
        assertEquals("建议", ((android.widget.RadioButton) add.findViewById(types.getCheckedRadioButtonId())).getText().toString());
        host.type(R.id.ts_edt, "希望直播间多讲讲用药禁忌");
        host.click(R.id.ts_ok);
        // ts_ok only asks for confirmation; the popup's base_pop_ok sends the form and closes the
        // screen, which isFinishing then proves.
        host.click(R.id.base_pop_ok);
        assertTrue(add.isFinishing());
        com.alibaba.fastjson.JSONObject filed = com.alibaba.fastjson.JSON.parseObject(AppHost.api("addons/live/live/complainList", "page=1").toString())
                .getJSONArray("data").getJSONObject(0);
        assertEquals("希望直播间多讲讲用药禁忌", filed.getString("remark"));
        assertEquals(2, filed.getIntValue("type"));
        // back on the list, reloaded as it resumes, the row reads its type as the form names it
        host.waitFor(LiveTsActivity.class, 2000);
        // The list reloads as it resumes, so running after waitFor lets the new row arrive before
        // it is read.
        host.run(1000);
        AppHost.text("反馈类型：建议");
        AppHost.text("反馈内容：希望直播间多讲讲用药禁忌");
    }
}
