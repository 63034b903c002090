/*
 * Checks that a recharge package bought from the home screen opens the cashier and stays unpaid.
 * The 充值套餐 entry opens DepositActivity, and the package row opens CashRegisterPayActivity with
 * order type 2 and the ¥1000.00 total. Pressing osur_ok leaves a type-1 recharge package order of
 * 1000.0 with pay_status 0.
 */
package com.ralvotro.angpai.module.increment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    @Test
    public void aPackageFromTheHomeEntryOpensTheCashierAndStaysUnpaid() {
        // The start_pop preference is stored as ok before MainActivity is launched.
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("M03-packages");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("充值套餐");
        host.waitFor(DepositActivity.class, 3000);
        host.run(1000);
        host.tap("充1000送50    ¥1000.00    购买");
        CashRegisterPayActivity cashier = host.waitFor(CashRegisterPayActivity.class, 3000);
        host.run(1000);
        assertEquals(2, cashier.orderCommon.getOrderType());
        assertTrue(AppHost.text("¥1000.00").isShown());
        host.click(R.id.osur_ok);
        host.run(2000);
        JSONArray orders = ((JSONObject) AppHost.api("user/transaction/rechargePackageOrder", "type=1")).getJSONArray("data");
        assertEquals("1000.0", orders.getJSONObject(0).getString("total_amount"));
        assertEquals(0, orders.getJSONObject(0).getIntValue("pay_status"));
    }
}
