package com.ralvotro.angpai.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.AppRunner;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class PayActivityTest {

    @Test
    public void aWechatPaymentWithoutWechatFailsAndLeavesTheOrderUnpaid() {
        AppHost host = new AppHost("C05");
        AppHost.login("yaodian02");
        MyApp.instance.connectState = 2; // the app was started (StartActivity sets it)
        String number = CashRegisterPayActivityTest.placeOrder(1);
        JSONObject order = (JSONObject) AppHost.api("user/transaction/getOrderItem", "orderNumber=" + number);
        // the intent PayActivity.startPayActivity builds for the WeChat choice (type 1)
        PayActivity pay = host.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderType", 1).putExtra("orderId", number).putExtra("orderNumber", number)
                .putExtra("type", 1).putExtra("payAmount", order.getDoubleValue("payableAmount")));
        host.run(1500);
        assertTrue(pay.isFinishing());
        assertEquals("支付失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((JSONObject) AppHost.api("user/transaction/getOrderItem", "orderNumber=" + number)).getIntValue("payment"));
    }
}
