/*
 * Publishes a purchase request from the request list. A price of "." gets the missing-price toast
 * and "0" gets the too-low toast, and each time the form stays open. With 12.5 the form finishes,
 * the list reloads with the new item in its own window, and the server's list of requests holds
 * it.
 */
package com.ralvotro.angpai.main.page_min.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemandListActivityTest {

    @Test
    public void publishesAPurchaseRequestButNotWithoutAPriceOrAtZero() {
        AppHost host = new AppHost("I04");
        AppHost.login("yaodian02");
        DemandListActivity list = host.launch(DemandListActivity.class);
        host.run(1000);
        host.click(R.id.pages_bottom_btn);
        DemandAddActivity add = host.waitFor(DemandAddActivity.class, 2000);
        host.type(R.id.pages_demand_name, "布洛芬缓释胶囊");
        host.type(R.id.pages_demand_maker, "某制药");
        host.type(R.id.pages_demand_spec, "0.3g*20粒");
        ((TextView) AppHost.view(R.id.pages_demand_date)).setText("2027-06-30");
        host.type(R.id.pages_demand_num, "5");
        // A lone dot counts as no price: the toast asks for one and the form does not finish.
        host.type(R.id.pages_demand_price, ".");
        host.click(R.id.pages_demand_submit);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Zero is refused with a separate message, so a price must be above 0.
        host.type(R.id.pages_demand_price, "0");
        // Waits between submit taps, as before each later attempt.
        host.run(1000);
        host.click(R.id.pages_demand_submit);
        assertEquals("价格不能小于0", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        host.type(R.id.pages_demand_price, "12.5");
        host.run(1000);
        host.click(R.id.pages_demand_submit);
        host.run(1000);
        assertTrue(add.isFinishing());
        // the list reloaded on the fragment's result (request 22)
        assertSame(list.getWindow().getDecorView(), AppHost.text("布洛芬缓释胶囊").getRootView());
        // The server's page 1 of this account's requests must contain it as well.
        assertTrue(AppHost.api("user/info/myProposal", "page=1").toString().contains("布洛芬缓释胶囊"));
    }
}
