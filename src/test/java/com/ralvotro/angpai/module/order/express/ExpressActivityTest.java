/*
 * Opens the parcel-tracking screen for order DD202501090002 as yaodian01 and checks that its
 * tracking number and 已发货 appear; AppHost.text fails when a text is missing, so the two bare calls
 * are the assertions.
 */
package com.ralvotro.angpai.module.order.express;

import android.content.Intent;

import com.ralvotro.angpai.AppHost;
import org.robolectric.RobolectricTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {

    @Test
    public void showsTheParcelAndItsStepsOfAShippedOrder() {
        AppHost host = new AppHost("O02");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class).putExtra("orderId", "DD202501090002"));
        host.run(1500);
        AppHost.text("SF202501090002");
        AppHost.text("已发货");
    }
}
