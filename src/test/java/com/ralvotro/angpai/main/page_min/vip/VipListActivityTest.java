/*
 * Opens the member goods list and checks that it shows a product. The banner must have a real
 * height, and touching it opens the member rights screen.
 */
package com.ralvotro.angpai.main.page_min.vip;

import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipListActivityTest {

    @Test
    public void listsTheMemberGoods() {
        AppHost host = new AppHost("M08-goods");
        AppHost.login("yaodian01");
        host.launch(VipListActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("阿莫西林胶囊").isShown());
        // A banner height above 0 means it was laid out, so the touch below can land on it.
        assertTrue(AppHost.view(R.id.v_banner).getHeight() > 0);
        host.touch(R.id.v_banner);
        host.waitFor(VipRightActivity.class, 2000);
    }
}
