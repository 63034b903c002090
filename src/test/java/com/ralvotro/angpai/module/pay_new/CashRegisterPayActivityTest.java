package com.ralvotro.angpai.module.pay_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.AppRunner;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.common.OrderCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class CashRegisterPayActivityTest {

    /** Places an order of goods 5 for the logged-in buyer, paid by method, and returns its number. */
    public static String placeOrder(int method) {
        AppHost.api("goods/cart/addCart", "goodsId=5&number=1");
        return ((JSONObject) AppHost.api("user/order/submitOrder", "cartParams=[{\"goodsId\":5,\"number\":1}]&invoice=0&paymentMethod=" + method)).getString("orderNumber");
    }

    @Test
    public void aWechatPaymentShowsTheCodeAndTheOrderStaysUnpaid() {
        AppHost host = new AppHost("C04");
        AppHost.login("yaodian02");
        MyApp.instance.connectState = 2; // the app was started (StartActivity sets it)
        String number = placeOrder(1);
        OrderCommon order = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getOrderItem", "orderNumber=" + number)), OrderCommon.class);
        order.setOrderType(1);
        CashRegisterPayActivity cashier = host.launch(new Intent(RuntimeEnvironment.getApplication(), CashRegisterPayActivity.class).putExtra("orderCommon", order));
        host.run(1000);
        assertEquals("1", cashier.payListView.getSelectPay().type); // WeChat, the first channel, comes chosen
        host.click(R.id.osur_ok);
        host.run(1000);
        assertTrue(AppHost.shown(R.id.iv_qr));
        cashier.queryPayStatus();
        host.run(1500);
        assertEquals(cashier, host.top());
        assertEquals(0, ((JSONObject) AppHost.api("user/transaction/getOrderItem", "orderNumber=" + number)).getIntValue("payment"));
    }
}
