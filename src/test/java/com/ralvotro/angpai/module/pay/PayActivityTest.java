package com.ralvotro.angpai.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.place_bean.PlaceOrder;
import com.ralvotro.angpai.module.place.OrderPlaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void wechatAndAlipayWithoutTheirAppsLeaveTheOrderUnpaid() {
        AppHost host = new AppHost("C05");
        AppHost.login("yaodian02");
        AppHost.api("goods/cart/addCart", "goodsId=5&number=1");
        PlaceOrder order = JSON.parseObject(JSON.toJSONString(AppHost.api("user/order/submitOrder",
                "cartParams=[{\"goodsId\":5,\"number\":1}]&invoice=0&paymentMethod=1")), PlaceOrder.class);
        // the order-submitted screen, whose 支付 lists the pay ways of the legacy pay screen
        host.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), OrderPlaceActivity.class).putExtra("PlaceOrder", order));
        host.run(3000);
        host.tap("支付");
        host.tap("微信支付");
        host.run(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast()); // no WeChat app
        host.waitFor(OrderPlaceActivity.class, 1000);

        Instrumentation.ActivityMonitor payScreen = ShadowInstrumentation.getInstrumentation().addMonitor(PayActivity.class.getName(), null, false);
        ShadowToast.reset();
        host.tap("支付");
        List<String> asked = payWithAlipay(host, payScreen);
        assertEquals(order.orderNumber, ((PayActivity) payScreen.getLastActivity()).orderNumber);
        host.waitFor(OrderPlaceActivity.class, 1000);
        assertTrue(asked.contains("mobilegw.alipay.com")); // the payment went to Alipay, without its app to its web cashier
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.shown(R.id.tv_pay_1));
        assertEquals(0, ((JSONObject) AppHost.api("user/transaction/getOrderItem", "orderNumber=" + order.orderNumber)).getIntValue("payment"));
    }

    /**
     * Taps 支付宝 and runs until the pay screen closes. Alipay's servers can't be had: its SDK's
     * calls go to this machine, where nothing serves them. Returns the hosts the SDK asked.
     */
    public static List<String> payWithAlipay(AppHost host, Instrumentation.ActivityMonitor payScreen) {
        List<String> asked = new ArrayList<>();
        ProxySelector own = ProxySelector.getDefault();
        URI standIn = URI.create(AppHost.server().address());
        ProxySelector toStandIn = ProxySelector.of(new InetSocketAddress(standIn.getHost(), standIn.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                asked.add(uri.getHost());
                return toStandIn.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            host.tap("支付宝");
            // Alipay answers it couldn't pay (at once when its SDK has run before): the pay screen closes
            for (int t = 0; t < 8000 && (payScreen.getLastActivity() == null || !payScreen.getLastActivity().isFinishing()); t += 100) {
                host.run(100);
            }
        } finally {
            ProxySelector.setDefault(own);
        }
        return asked;
    }
}
