package com.ralvotro.angpai.main.page_min.recharge;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.ralvotro.angpai.AppRunner;

@RunWith(AppRunner.class)
public class RechargeActivityTest {

    @Test
    public void ordersARechargeAndOpensTheCashier() {
        AppHost host = new AppHost("M03");
        AppHost.login("yaodian01");
        host.launch(RechargeActivity.class);
        host.run(1500);
        host.type(R.id.rec_cprice_edt, "200");
        host.run(800);
        host.click(R.id.rec_ok);
        host.waitFor(CashRegisterPayActivity.class, 3000);
    }
}
