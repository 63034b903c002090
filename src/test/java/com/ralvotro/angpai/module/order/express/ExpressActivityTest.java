package com.ralvotro.angpai.module.order.express;

import android.content.Intent;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.AppRunner;
import com.ralvotro.angpai.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class ExpressActivityTest {

    @Test
    public void showsTheParcelAndItsStepsOfAShippedOrder() {
        AppHost host = new AppHost("O02");
        AppHost.login("yaodian01");
        MyApp.instance.connectState = 2; // the app was started (StartActivity sets it)
        host.launch(new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class).putExtra("orderId", "DD202501090002"));
        host.run(1500);
        AppHost.text("SF202501090002");
        AppHost.text("已发货");
    }
}
