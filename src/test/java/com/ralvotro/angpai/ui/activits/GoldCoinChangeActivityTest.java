/*
 * Tests the gold-coin exchange. The screen is reached from MainActivity's page 5 through 常用工具's
 * 我的资产 and the gold tab of MeansActivity. It refuses 999 of the 30 coins with 金币不足, accepts 10,
 * and then shows 20.0, which the server's allAmount confirms. It also lists the exchange under
 * 我的金币. A second test types a number too large for the field and expects the empty-amount prompt,
 * with the balance left at 30.
 */
package com.ralvotro.angpai.ui.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.means.MeansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GoldCoinChangeActivityTest {

    @Test
    public void exchangesPartOfTheGoldAndRefusesMoreThanThereIs() {
        AppHost host = new AppHost("M02-gold");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 5));
        host.run(2500);
        // 常用工具's 我的资产 (the assets block above it has that title too)
        ArrayList<View> entries = new ArrayList<>();
        // Searching only under pages_tools_tools skips the assets block's title. findViewsWithText
        // matches any view whose text contains the words, ignoring case.
        AppHost.view(R.id.pages_tools_tools).findViewsWithText(entries, "我的资产", View.FIND_VIEWS_WITH_TEXT);
        View entry = entries.get(0);
        // The matched text view is not clickable itself, so climb to the ancestor that holds the
        // click handler.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        host.waitFor(MeansActivity.class, 3000);
        host.tap("金币");
        host.run(1500);
        host.click("兑换更多");
        host.waitFor(GoldCoinChangeActivity.class, 3000);
        host.run(1000);
        // The starting balance of 30.0 sets the numbers below: 999 exceeds it, and 10 leaves 20.0.
        AppHost.text("可用金币：30.0");
        host.type(R.id.mod_gold_input, "999");
        host.click(R.id.mod_gold_ok);
        host.run(1500);
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        host.type(R.id.mod_gold_input, "10");
        host.click(R.id.mod_gold_ok);
        host.run(1500);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.text("可用金币：20.0").isShown());
        // 20 on the server proves exactly 10 was deducted, not just redrawn on screen.
        assertEquals(20, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("gold"), 0.001);
        // 我的金币: the gold tab again, with the exchange in its list
        host.click("我的金币");
        host.waitFor(MeansActivity.class, 3000);
        host.run(1500);
        assertTrue(AppHost.text("金币兑换").isShown());
        // The list entry shows the spent amount with a leading minus, as "- 10.0".
        assertTrue(AppHost.text("- 10.0").isShown());
    }

    @Test
    public void aNumberTooLargeForTheFieldIsAskedAgainInsteadOfExchanged() {
        AppHost host = new AppHost("M02-gold-large");
        AppHost.login("yaodian01");
        host.launch(GoldCoinChangeActivity.class);
        host.run(1000);
        // Eleven digits is past Integer.MAX_VALUE (2147483647), and the toast expected is the one
        // for a missing amount.
        host.type(R.id.mod_gold_input, "10000000000");
        host.click(R.id.mod_gold_ok);
        host.run(1000);
        assertEquals("请输入兑换的金币数量", ShadowToast.getTextOfLatestToast());
        // An unchanged balance of 30 shows that no exchange reached the server.
        assertEquals(30, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("gold"), 0.001);
    }
}
