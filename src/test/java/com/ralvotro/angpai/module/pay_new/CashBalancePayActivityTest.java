/*
 * Pays for a cart from the account balance through the cart and order-confirmation screens, once
 * with enough money and once with none. settleByBalance runs the whole UI path for an account:
 * cart, submit, dismissing the coupon reminder, choosing 余额支付 and submitting the order. balance()
 * reads whoever is logged in, so the first test logs in before settleByBalance to read the
 * starting figure.
 */
package com.ralvotro.angpai.module.pay_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import org.robolectric.RobolectricTestRunner;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.place.OrderSureActivity;
import com.ralvotro.angpai.ui.activits.CartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashBalancePayActivityTest {

    /** Logs in as account, puts 5 of goods 8 in the cart and submits it paying by balance. */
    static void settleByBalance(AppHost host, String account) {
        AppHost.login(account);
        AppHost.api("goods/cart/addCart", "goodsId=8&number=5");
        host.launch(CartActivity.class);
        host.run(1500);
        host.click(R.id.tv_btn_submit);
        host.click("直接结算"); // the unclaimed-coupon reminder
        host.waitFor(OrderSureActivity.class, 3000);
        host.run(1000);
        host.tap("余额支付"); // method 2
        host.run(1000);
        host.tap("提交订单");
    }

    static double balance() {
        return ((JSONObject) AppHost.api("user/account/getAccount", "")).getDoubleValue("balance");
    }

    @Test
    public void anOrderPaidWithTheBalanceTakesItFromTheAccount() {
        AppHost host = new AppHost("C07");
        AppHost.login("yaodian02");
        double before = balance();
        settleByBalance(host, "yaodian02");
        host.waitFor(CashBalancePayActivity.class, 3000);
        // 5 of goods 8 must take exactly 26 from the balance; the newest order then records
        // payment 1 and the same 26 as accountAmount.
        assertEquals(before - 26, balance(), 0.01);
        JSONObject order = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getGoodsOrderList", "type=2&page=1")))
                .getJSONArray("list").getJSONObject(0);
        assertEquals(1, order.getIntValue("payment"));
        assertEquals(26, order.getDoubleValue("accountAmount"), 0.01);
    }

    @Test
    public void anOrderAboveTheBalanceIsRefused() {
        AppHost host = new AppHost("C07-short");
        settleByBalance(host, "zhensuo01"); // balance 0
        host.run(1000);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // With a zero balance the toast shows, the balance-pay screen never becomes the top
        // activity and nothing is deducted.
        assertFalse(host.top() instanceof CashBalancePayActivity);
        assertEquals(0, balance(), 0.001);
    }
}
