/*
 * Opens the member welfare screen, checks that the super-member button text shows, and taps the
 * second button, which must open the member rights screen.
 */
package com.ralvotro.angpai.main.page_min.vip.welfare;

import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_min.vip.VipRightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelfareConfigActivityTest {

    @Test
    public void offersTheMemberButtonsAndOpensTheRights() {
        AppHost host = new AppHost("M08");
        AppHost.login("yaodian01");
        host.launch(WelfareConfigActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("开通超级会员").isShown());
        // The second button leads to the rights screen.
        host.click(R.id.pages_vip_btn2);
        host.waitFor(VipRightActivity.class, 2000);
    }
}
