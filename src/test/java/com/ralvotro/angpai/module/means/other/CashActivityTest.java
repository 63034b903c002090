/*
 * Checks balance withdrawal. The first test reads the balance from user/assets/allAmount and
 * withdraws 30 through MeansActivity and CashActivity. It checks that the balance drops by 30,
 * that the screen shows the remainder as PriceFormatter formats it, and that the history lists the
 * withdrawal as 未提现. The second test launches CashActivity with a balance extra of 0.0 and asks
 * for 10, which must leave the screen open and the balance at 0.
 */
package com.ralvotro.angpai.module.means.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.means.MeansActivity;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.ui.activits.CommonListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {

    @Test
    public void withdrawsPartOfTheBalanceFromMyAssets() {
        AppHost host = new AppHost("M02");
        AppHost.login("yaodian02");
        // Read before the withdrawal, so the check works from whatever balance the account holds;
        // e.g. 100 before means 70 after.
        double before = ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("balance");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MeansActivity.class).putExtra("type", 0));
        host.run(2000);
        host.click("提现");
        host.waitFor(CashActivity.class, 3000);
        host.type(R.id.et_name, "张三");
        host.type(R.id.et_number, "6222000011112222");
        host.type(R.id.et_bank, "工商银行");
        host.type(R.id.et_price, "30");
        host.click(R.id.tv_btn_submit);
        host.run(1500);
        assertEquals(before - 30, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("balance"), 0.001);
        // back on the balance tab, which shows what is left; the withdrawal is in the history
        assertTrue(AppHost.text(PriceFormatter.formatPrice(before - 30)).isShown());
        host.click("提现");
        host.click("提现历史");
        host.waitFor(CommonListActivity.class, 3000);
        host.run(1000);
        assertTrue(AppHost.text("余额提现-到张三(6222000011112222)").isShown());
        assertTrue(AppHost.text("未提现").isShown());
    }

    @Test
    public void refusesAWithdrawalOverTheBalance() {
        AppHost host = new AppHost("M02-over");
        AppHost.login("zhensuo01");
        CashActivity cash = host.launch(new Intent(RuntimeEnvironment.getApplication(), CashActivity.class).putExtra("balance", 0.0));
        host.type(R.id.et_name, "李四");
        host.type(R.id.et_number, "6222000033334444");
        host.type(R.id.et_bank, "农业银行");
        host.type(R.id.et_price, "10");
        host.click(R.id.tv_btn_submit);
        host.run(1500);
        // A refused request leaves CashActivity open, so isFinishing being false is the sign that
        // the withdrawal did not go through.
        assertFalse(cash.isFinishing());
        assertEquals(0, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("balance"), 0.001);
    }
}
