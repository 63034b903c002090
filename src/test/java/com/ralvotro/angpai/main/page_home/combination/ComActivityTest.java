package com.ralvotro.angpai.main.page_home.combination;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComActivityTest {

    @Test
    public void addsABundleToTheCart() {
        AppHost host = new AppHost("P05");
        AppHost.login("zhensuo01");
        host.launch(ComActivity.class);
        host.run(1500);
        host.click(R.id.re_com_add);
        host.click(R.id.c_positiveButton);
        host.run(1000);
        assertTrue(JSON.toJSONString(AppHost.api("goods/cart/getAllBasketApp", "")).contains("\"basketType\":9"));
    }

    @Test
    public void refusesMoreBundlesThanTheLimit() {
        AppHost host = new AppHost("P05-limit");
        AppHost.login("yaodian02");
        host.launch(ComActivity.class);
        host.run(1500);
        host.click(R.id.re_com_add);
        host.type(R.id.et_num, "11");
        host.click(R.id.c_positiveButton);
        host.run(1000);
        assertFalse(JSON.toJSONString(AppHost.api("goods/cart/getAllBasketApp", "")).contains("\"basketType\":9"));
    }
}
