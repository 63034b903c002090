/*
 * Checks clocking in at a customer visit: pressing the clock-in button before choosing a customer
 * gives the 请选择拜访客户 toast. Choosing a customer in DakaUserActivity destroys that screen, returns
 * to the same DakaActivity and writes the customer's name into the user field. Clocking in then
 * toasts 打卡成功, and the salesman/sign/list call must include the customer.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DakaActivityTest {

    @Test
    public void clocksInAtAChosenCustomerOnly() {
        AppHost host = new AppHost("Y07");
        AppHost.login("ywy01");
        // Fine location is granted before the activity is launched, so the permission is already
        // held when the clock-in screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DakaActivity daka = host.launch(DakaActivity.class);
        host.run(1500);
        host.click(R.id.pages_daka_ok);
        assertEquals("请选择拜访客户", ShadowToast.getTextOfLatestToast());
        host.click(R.id.pages_daka_user);
        DakaUserActivity users = host.waitFor(DakaUserActivity.class, 2000);
        host.run(1500);
        host.tap("康宁大药房(人民路店)");
        host.click(R.id.pages_bottom_btn);
        assertTrue(users.isDestroyed());
        assertSame(daka, host.top());
        assertEquals("康宁大药房(人民路店)", AppHost.<TextView>view(R.id.pages_daka_user).getText().toString());
        host.click(R.id.pages_daka_ok);
        host.run(1500);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.api("salesman/sign/list", "page=1").toString().contains("康宁大药房(人民路店)"));
    }
}
