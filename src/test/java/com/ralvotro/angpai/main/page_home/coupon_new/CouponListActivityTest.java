/*
 * Claims every coupon with the single button, then checks that the button's text changed. It also
 * checks that page 1 of the user's status=0 coupons holds as many coupons as page 1 of the coupon
 * home page.
 */
package com.ralvotro.angpai.main.page_home.coupon_new;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @Test
    public void claimsEveryCouponAtOnce() {
        AppHost host = new AppHost("M04");
        AppHost.login("zhensuo01");
        host.launch(CouponListActivity.class);
        host.run(2000);
        host.click("全部领取");
        host.run(1500);
        assertEquals("已全部领取", AppHost.<android.widget.TextView>view(R.id.coupon_list_ok).getText().toString());
        // Only page 1 of each list is compared, so both lists must fit on one page for the counts
        // to match.
        int all = ((JSONObject) AppHost.api("promotion/coupon/couponHomePage", "page=1")).getJSONArray("data").size();
        assertEquals(all, ((JSONObject) AppHost.api("user/assets/getCoupon", "status=0&page=1")).getJSONArray("data").size());
    }
}
