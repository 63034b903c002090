/*
 * Drives a salesman through choosing a customer before shopping: from the salesman home the shop
 * button opens ChooseUserActivity, a customer row is tapped and confirmed, and the chooser closes.
 * The test then checks through AppUtils and the user/info/userInfo call that the session now acts
 * as that customer. It also checks that pressing the same button a second time opens MainActivity
 * with type 2 instead of the chooser.
 */
package com.ralvotro.angpai.main_ywy.page_contxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main_ywy.YwyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ChooseUserActivityTest {

    @Test
    public void theSalesmanChoosesACustomerAndShopsForThem() {
        AppHost host = new AppHost("Y02");
        AppHost.login("ywy01");
        host.launch(YwyActivity.class);
        host.run(1000);
        host.click(R.id.view_butywy_shop);
        ChooseUserActivity choose = host.waitFor(ChooseUserActivity.class, 2000);
        host.run(1500);
        assertEquals(3, choose.listView.getAdapter().getData().size());
        host.tap("康宁大药房(人民路店)");
        host.run(1500);
        host.click("确定");
        assertTrue(choose.isFinishing());
        assertTrue(AppUtils.isSalesman() && AppUtils.isUserComplete());
        assertEquals("yaodian01", ((JSONObject) AppHost.api("user/info/userInfo", "")).getJSONObject("user_info").get("username"));
        host.click(R.id.view_butywy_shop);
        MainActivity shop = host.waitFor(MainActivity.class, 3000);
        assertEquals(2, shop.getIntent().getIntExtra("type", 0));
    }
}
