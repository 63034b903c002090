/*
 * Exchanges points for a coupon in three cases. A normal exchange must take exactly 300 points off
 * the balance. A balance equal to the cost still offers the exchange. A balance of 0 opens no
 * confirm pop-up and leaves the points untouched.
 */
package com.ralvotro.angpai.main.page_min.duihuan_coupon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuihuanCouponActivityTest {

    @Test
    public void exchangesPointsForACoupon() {
        AppHost host = new AppHost("M06");
        AppHost.login("yaodian01");
        // Reads the balance first so the deduction is checked relative to it.
        int points = ((JSONObject) AppHost.api("user/assets/allAmount", "")).getIntValue("point");
        host.launch(DuihuanCouponActivity.class);
        host.run(1500);
        host.click(R.id.duih_ok);
        host.click(R.id.base_pop_ok);
        host.run(1500);
        // The cost is 300 points, so a balance of 1000 before must read 700 after.
        assertEquals(points - 300, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getIntValue("point"));
    }

    @Test
    public void aCouponCostingTheWholeBalanceIsOffered() {
        AppHost host = new AppHost("M06-all");
        AppHost.login("yaodian02"); // 300 points, what the coupon costs
        host.launch(DuihuanCouponActivity.class);
        host.run(1500);
        // An equal balance counts as enough, so the button offers 立即兑换.
        assertEquals("立即兑换", AppHost.<android.widget.TextView>view(R.id.duih_ok).getText().toString());
    }

    @Test
    public void withTooFewPointsNothingIsExchanged() {
        AppHost host = new AppHost("M06-few");
        AppHost.login("zhensuo01");
        host.launch(DuihuanCouponActivity.class);
        host.run(1500);
        host.click(R.id.duih_ok);
        // With too few points the tap opens no confirm pop-up, so there is nothing to confirm.
        assertFalse(AppHost.shown(R.id.base_pop_ok));
        assertEquals(0, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getIntValue("point"));
    }
}
