/*
 * Two cart tests for the bundle screen, both logged in as yaodian02. The first fills the cart
 * through the API and adds three bundles on screen. It then follows the order from CartActivity
 * through OrderSureActivity to CashRegisterPayActivity and checks the order's total, its lines and
 * what stays in the cart. The second checks the limit of 10 bundles by adding up packNum across
 * the cart's groups.
 */
package com.ralvotro.angpai.main.page_home.combination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;
import com.ralvotro.angpai.module.place.OrderSureActivity;
import com.ralvotro.angpai.ui.activits.CartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComActivityTest {

    @Test
    public void placesABundleWithTheCheckedGoodsAsTheCartShowsThem() {
        AppHost host = new AppHost("P05");
        AppHost.login("yaodian02");
        AppHost.api("goods/cart/addCart", "goodsId=2&number=1");
        AppHost.api("goods/cart/addCart", "goodsId=1&number=1"); // 阿莫西林, unchecked: goods 1 as the bundle is pack 1
        // Unchecking goods 1 keeps it out of both the cart total and the order, which is why it is
        // the only item expected to stay in the cart.
        AppHost.api("goods/cart/updateSelect", "list=[{\"goodsId\":1,\"type\":1,\"selection\":0}]");
        host.launch(ComActivity.class);
        host.run(1500);
        host.click(R.id.re_com_add);
        host.type(R.id.et_num, "3");
        host.click(R.id.c_positiveButton);
        host.run(1000);
        host.launch(CartActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("¥84.80").isShown()); // the checked lines: 3 × 22.00 + 18.80
        host.click(R.id.tv_btn_submit);
        host.click("直接结算"); // the unclaimed-coupon reminder
        host.waitFor(OrderSureActivity.class, 3000);
        host.tap("提交订单");
        host.waitFor(CashRegisterPayActivity.class, 3000);
        JSONObject order = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getGoodsOrderList", "type=1&page=1")))
                .getJSONArray("list").getJSONObject(0);
        // The order total must be the same 84.80 the cart showed; it is compared within 0.001
        // because it is a double.
        assertEquals(84.8, order.getDoubleValue("totalAmount"), 0.001);
        // the bundle's goods at their shares of its price, and the checked goods
        StringBuilder lines = new StringBuilder();
        for (Object l : JSON.parseArray(JSON.toJSONString(AppHost.api("user/transaction/goods", "orderNumber=" + order.getString("orderNumber"))))) {
            lines.append(((JSONObject) l).getString("name")).append(" ×").append(((JSONObject) l).getDoubleValue("number")).append(" @").append(((JSONObject) l).getDoubleValue("price")).append("; ");
        }
        // The bundle's 22.00 is split over its two goods as 10.35 + 11.65, each ×3, so the lines
        // still add up to 3 × 22.00 + 18.80 = 84.80.
        assertEquals("头孢克肟分散片 ×1.0 @18.8; 感冒灵颗粒 ×3.0 @10.35; 布洛芬缓释胶囊 ×3.0 @11.65; ", lines.toString());
        // only the ordered lines leave the cart
        String cart = JSON.toJSONString(AppHost.api("goods/cart/getAllBasketApp", ""));
        assertTrue(cart.contains("阿莫西林胶囊"));
        // Bundle lines are recognised by basketType 9, so neither the ordered goods nor any bundle
        // may be left in the cart.
        assertFalse(cart.contains("\"name\":\"头孢克肟分散片\"") || cart.contains("\"basketType\":9"));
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
        // Eleven at once is refused outright and leaves no bundle in the cart; the dialog stays
        // open, which is why the next quantity is typed without reopening it.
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
