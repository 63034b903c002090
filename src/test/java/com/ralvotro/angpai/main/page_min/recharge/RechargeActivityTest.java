package com.ralvotro.angpai.main.page_min.recharge;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void ordersARechargeThatStaysUnpaidWhenThePaymentIsCancelled() {
        AppHost host = new AppHost("M03");
        AppHost.login("yaodian01");
        double debit = ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("debit");
        host.launch(RechargeActivity.class);
        host.run(1500);
        host.type(R.id.rec_cprice_edt, "200");
        host.run(800);
        host.click(R.id.rec_ok);
        host.waitFor(CashRegisterPayActivity.class, 3000);
        host.run(1000);
        ((View) AppHost.text("支付宝").getParent()).performClick();
        host.click(R.id.osur_ok);
        host.run(2000);
        assertEquals(debit, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("debit"), 0.001);
    }
}
