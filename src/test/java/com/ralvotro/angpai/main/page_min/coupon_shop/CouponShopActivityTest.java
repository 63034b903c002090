package com.ralvotro.angpai.main.page_min.coupon_shop;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponShopActivityTest {

    @Test
    public void buyingAPackageLeavesAnUnpaidOrderAtTheCashier() {
        AppHost host = new AppHost("M05");
        AppHost.login("yaodian01");
        host.launch(CouponShopActivity.class);
        host.run(1500);
        host.click(R.id.coupons_list_ok);
        host.waitFor(CashRegisterPayActivity.class, 3000);
        JSONArray orders = ((JSONObject) AppHost.api("user/transaction/getCouponPackageOrderList", "page=1")).getJSONArray("data");
        assertEquals(0, orders.getJSONObject(0).getIntValue("pay_status"));
    }
}
