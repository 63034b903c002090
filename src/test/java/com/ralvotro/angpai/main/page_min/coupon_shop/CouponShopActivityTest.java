package com.ralvotro.angpai.main.page_min.coupon_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_min.coupon_order.CouponOrderActivity;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        host.click(R.id.osur_ok);
        host.run(2000);
        host.launch(CouponOrderActivity.class);
        host.run(1500);
        assertEquals("¥99.00", AppHost.<TextView>view(R.id.re_cpor_price).getText().toString());
        assertTrue(AppHost.shown(R.id.re_cpor_zhifu)); // unpaid: its pay button shows
    }
}
