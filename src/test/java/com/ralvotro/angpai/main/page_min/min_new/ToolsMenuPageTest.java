/*
 * Opens the main screen on its Mine tab and checks the balance label. It then opens the owned
 * coupons, which list the coupon held, closes them, and opens the statistics entry, which starts a
 * web screen.
 */
package com.ralvotro.angpai.main.page_min.min_new;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.means.MeansActivity;
import com.ralvotro.angpai.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsMenuPageTest {

    @Test
    public void showsTheAssetsOpensTheOwnedCouponsAndTheStatisticsPage() {
        AppHost host = new AppHost("M01");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 5));
        host.run(2500);
        // The balance and its label render as one text, with a line break between them.
        assertTrue(AppHost.text("¥500.00\n余额").isShown());
        host.tap("优惠券");
        MeansActivity means = host.waitFor(MeansActivity.class, 3000);
        host.run(1500);
        AppHost.text("满100减10");
        // Closes the coupons screen so the next tap lands on the Mine tab again.
        means.finish();
        host.run(500);
        host.tap("数据统计");
        host.waitFor(CommonWebActivity.class, 3000);
    }
}
