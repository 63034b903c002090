/*
 * Covers the salesman's commission assets and withdrawal: the assets page must list an order's
 * commission, then in TixianActivity a withdrawal of 500 is refused with the 可提现佣金不足 toast while
 * one of 20 goes through. After the accepted request the draw_commission of user/info/salesman
 * must read 100.00 and the type-2 commission items must contain the withdrawal line.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.TixianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssetsYwyActivityTest {

    @Test
    public void listsCommissionsAndWithdrawsNoMoreThanIsDrawable() {
        AppHost host = new AppHost("Y04");
        AppHost.login("ywy01");
        host.launch(AssetsYwyActivity.class);
        host.run(1500);
        AppHost.text("订单：DD202501050001");
        host.launch(TixianActivity.class);
        host.run(1000);
        host.type(R.id.tix_et_name, "李强");
        host.type(R.id.tix_et_number, "6222000000000000001");
        host.type(R.id.tix_et_bank, "工商银行");
        host.type(R.id.tix_et_price, "500");
        host.click(R.id.tix_submit);
        host.run(1000);
        assertEquals("可提现佣金不足", ShadowToast.getTextOfLatestToast());
        // Only the amount is retyped; the name, card number and bank typed above stay in their
        // fields for the second submit.
        host.type(R.id.tix_et_price, "20");
        host.click(R.id.tix_submit);
        host.run(1000);
        AppHost.text("我知道了");
        assertEquals("100.00", ((JSONObject) AppHost.api("user/info/salesman", "")).get("draw_commission"));
        assertTrue(AppHost.api("salesman/commissionItem", "type=2&page=1").toString().contains("提现至工商银行"));
    }
}
