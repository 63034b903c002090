/*
 * Covers buying from promotion areas with typed quantities. The ladder test searches the ladder
 * list, opens a goods, and checks that 19.5 typed into the quantity field becomes 20 and that the
 * cart line of goods 7 is priced at the ≥20 tier. The two discount tests open
 * PromotionsAreaActivity with area discountActivity, add 蒙脱石散 through the quantity dialog, and
 * check the cart price and the added count. Cart counts and prices come from SeckillActivityTest's
 * helpers, which sum or read the lines of one goods id.
 */
package com.ralvotro.angpai.module.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LadderActivityTest {

    @Test
    public void searchesTheLadderGoodsAndBuysOneAtATypedQuantity() {
        AppHost host = new AppHost("P03");
        AppHost.login("yaodian01");
        host.launch(LadderActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
        assertTrue(AppHost.text("≥50").isShown());
        host.type(R.id.et_in, "奥美");
        host.click(R.id.tv_btn_hunt);
        host.run(1500);
        assertTrue(AppHost.text("奥美拉唑肠溶胶囊").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("感冒灵颗粒"));
        // the row opens the goods; a typed quantity settles to whole units, here the ≥20 tier's
        host.tap("奥美拉唑肠溶胶囊");
        host.waitFor(GoodsDetailActivity.class, 2000);
        host.run(1500);
        // The count is read before adding, so the check below holds however many of goods 7 the
        // cart already had; e.g. 4 before means 24 after.
        double before = SeckillActivityTest.inCart(7);
        host.type(R.id.et_num_in, "19.5");
        host.run(800);
        assertEquals("20", AppHost.<EditText>view(R.id.et_num_in).getText().toString());
        host.click(R.id.gdel_ok);
        host.run(1000);
        assertEquals(before + 20, SeckillActivityTest.inCart(7), 0.001);
        // the cart prices the line at the tier its quantity reaches (≥20: 9.20 instead of 9.90)
        for (Object line : ((JSONObject) AppHost.api("goods/cart/getAllBasketApp", "")).getJSONArray("list").getJSONObject(0).getJSONArray("list")) {
            // Only lines of goods 7 are checked, and the loop looks inside the first group of the
            // cart's list alone.
            if (((JSONObject) line).getIntValue("goodsId") == 7) {
                assertEquals(9.2, ((JSONObject) line).getDoubleValue("price"), 0.001);
            }
        }
    }

    @Test
    public void theDiscountDialogAddsTheGoodsAtItsDiscount() {
        AppHost host = new AppHost("P03-discount");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), PromotionsAreaActivity.class).putExtra("area", "discountActivity"));
        host.run(1500);
        assertTrue(AppHost.text("8折").isShown());
        host.click(R.id.iv_btn_add); // 蒙脱石散, 8折 of 15.30
        host.type(R.id.et_in, "2");
        host.click(R.id.tv_btn);
        host.run(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // 8折 of 15.30 is 15.30 × 0.8 = 12.24, the unit price the cart line must carry.
        assertEquals(12.24, SeckillActivityTest.price(6), 0.001);
    }

    @Test
    public void theDiscountDialogAddsTheQuantityItSettlesTo() {
        AppHost host = new AppHost("P03-discount-settle");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), PromotionsAreaActivity.class).putExtra("area", "discountActivity"));
        host.run(1500);
        double before = SeckillActivityTest.inCart(6);
        host.click(R.id.iv_btn_add); // 蒙脱石散, sold in whole boxes
        host.type(R.id.et_in, "2.5");
        host.click(R.id.tv_btn);
        host.run(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // 2.5 typed into the dialog must add 3 units, rounded up to a whole box, not 2.
        assertEquals(before + 3, SeckillActivityTest.inCart(6), 0.001);
    }
}
