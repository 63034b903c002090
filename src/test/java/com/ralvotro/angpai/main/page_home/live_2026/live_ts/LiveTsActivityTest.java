package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTsActivityTest {

    @Test
    public void filesAComplaintAboutALive() {
        AppHost host = new AppHost("L02");
        AppHost.login("yaodian01");
        LiveTsActivity list = host.launch(LiveTsActivity.class);
        host.run(1000);
        list.getRightView().performClick();
        TsDelActivity add = host.waitFor(TsDelActivity.class, 2000);
        host.click("建议");
        host.click("投诉");
        host.type(R.id.ts_edt, "主播介绍的价格和下单价不一致");
        host.click(R.id.ts_ok);
        host.click(R.id.base_pop_ok);
        assertTrue(add.isFinishing());
        String complaints = AppHost.api("addons/live/live/complainList", "page=1").toString();
        assertTrue(complaints.contains("\"remark\":\"主播介绍的价格和下单价不一致\"") && complaints.contains("\"type\":1"));
    }
}
