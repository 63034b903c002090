package com.ralvotro.angpai.main.page_home.combination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComActivityTest {

    @Test
    public void addsABundleToTheCartAsTheBundle() {
        AppHost host = new AppHost("P05");
        AppHost.login("zhensuo01");
        host.launch(ComActivity.class);
        host.run(1500);
        host.click(R.id.re_com_add);
        host.click(R.id.c_positiveButton);
        host.run(1000);
        String cart = JSON.toJSONString(AppHost.api("goods/cart/getAllBasketApp", ""));
        // the bundle itself, with its goods, not a goods of the pack's id
        assertTrue(cart.contains("\"packId\":1") && cart.contains("感冒组合装") && cart.contains("布洛芬缓释胶囊"));
        assertFalse(cart.contains("阿莫西林胶囊"));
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
        // the limit counts the bundles already in the cart
        host.type(R.id.et_num, "10");
        host.click(R.id.c_positiveButton);
        host.run(1000);
        host.click(R.id.re_com_add);
        host.type(R.id.et_num, "1");
        host.click(R.id.c_positiveButton);
        host.run(1000);
        double packs = 0;
        for (Object group : ((JSONObject) AppHost.api("goods/cart/getAllBasketApp", "")).getJSONArray("list")) {
            packs += ((JSONObject) group).getDoubleValue("packNum");
        }
        assertEquals(10, packs, 0.001);
    }
}
