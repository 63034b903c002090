/*
 * Buys a coupon package through the cash register with Alipay, where the payment never completes.
 * It then checks that the package order shows ¥99.00 with its pay button still visible. Paying
 * again from that order opens the coupon pay screen, which must receive the order's number, reach
 * the payment gateway host and still leave the order unpaid.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_min.coupon_order.CouponOrderActivity;
import com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;
import com.ralvotro.angpai.module.pay.PayActivityTest;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponShopActivityTest {

    @Test
    public void aPackagePaidThroughAChannelStaysUnpaidInThePackageOrders() {
        AppHost host = new AppHost("M05");
        AppHost.login("yaodian01");
        host.launch(CouponShopActivity.class);
        host.run(1500);
        host.click(R.id.coupons_list_ok);
        host.waitFor(CashRegisterPayActivity.class, 3000);
        host.run(1000);
        host.tap("支付宝");
        // Confirms with Alipay chosen; the wait after it lets the channel call finish before the
        // orders are opened.
        host.click(R.id.osur_ok);
        host.run(2000);
        host.launch(CouponOrderActivity.class);
        host.run(1500);
        assertEquals("¥99.00", AppHost.<TextView>view(R.id.re_cpor_price).getText().toString());
        assertTrue(AppHost.shown(R.id.re_cpor_zhifu)); // unpaid: its pay button shows
        // Strips the label prefix so the bare number can be compared with the pay screen's and
        // sent to the server.
        String number = AppHost.<TextView>view(R.id.re_cpor_num).getText().toString().replace("订单编号: ", "");

        // its pay button offers the pay ways of a coupon order
        Instrumentation.ActivityMonitor payScreen = ShadowInstrumentation.getInstrumentation().addMonitor(CouponPayActivity.class.getName(), null, false);
        host.click(R.id.re_cpor_zhifu);
        AppHost.text("选择支付方式");
        // The monitor, added before the tap, records the CouponPayActivity the pay button starts.
        // The returned list is later searched for the gateway host.
        List<String> asked = PayActivityTest.payWithAlipay(host, payScreen);
        CouponPayActivity pay = (CouponPayActivity) payScreen.getLastActivity();
        // The pay screen must carry order type 4 and the same order number the list showed.
        assertEquals(4, pay.getOrderType());
        assertEquals(number, pay.getOrderNumber());
        host.waitFor(CouponOrderActivity.class, 1000);
        assertTrue(asked.contains("mobilegw.alipay.com"));
        host.run(1000);
        assertTrue(AppHost.shown(R.id.re_cpor_zhifu));
        // The server still reports the order unpaid, so the aborted payment changed nothing.
        assertEquals(false, AppHost.api("pay/paymentStatus", "orderNumber=" + number));
    }
}
