/*
 * Orders a 1000 recharge and pays through the cash register with Alipay, where the payment never
 * completes. The balance must stay as it was. The recharge order must read 未支付 and carry the
 * tier's two prizes.
 */
package com.ralvotro.angpai.main.page_min.recharge;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_min.chongz_order.ChongzOrderActivity;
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
        // Reads the debit balance first so it can be compared after the aborted payment.
        double debit = ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("debit");
        host.launch(RechargeActivity.class);
        host.run(1500);
        AppHost.text("送50积分"); // the points tier's prize
        // The amount 1000 falls in the tier whose prizes the order later lists.
        host.type(R.id.rec_cprice_edt, "1000");
        host.run(800);
        host.click(R.id.rec_ok);
        host.waitFor(CashRegisterPayActivity.class, 3000);
        host.run(1000);
        host.tap("支付宝");
        host.click(R.id.osur_ok);
        host.run(2000);
        // The debit must be unchanged, within 0.001 for floating-point rounding.
        assertEquals(debit, ((JSONObject) AppHost.api("user/assets/allAmount", "")).getDoubleValue("debit"), 0.001);
        host.launch(ChongzOrderActivity.class);
        host.run(1500);
        assertEquals("未支付", AppHost.<TextView>view(R.id.chz_type).getText().toString());
        // The order keeps both prizes of the tier, the red packet and the 50 points.
        assertEquals("送20元红包，送50积分", AppHost.<TextView>view(R.id.chz_msg).getText().toString());
    }
}
