/*
 * Drives one unpaid order through the order list, its detail screen, reorder and cancellation,
 * checking the screen at each step and the API at the end. The buyer puts 3 of goods 9 in the cart
 * and submits it unpaid, and the returned order number is the key for every later lookup. The same
 * row view is kept and tapped again after the detail screen closes.
 */
package com.ralvotro.angpai.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import org.robolectric.RobolectricTestRunner;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderMangerActivityTest {

    /** The order list row showing the order number. */
    static View row(String number) {
        View v = AppHost.text(number);
        // Climbs from the matched text to the view that is a direct child of the RecyclerView, the
        // whole list row; with no RecyclerView above, the climb runs past the root and fails on
        // null.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the button of the row that shows word. */
    static void tap(AppHost host, View row, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        row.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitively on containment, so labels that only contain
        // word are dropped and exact labels remain; get(0) throws if none is left.
        found.removeIf(v -> !word.contentEquals(((android.widget.TextView) v).getText()));
        found.get(0).performClick();
        host.run(300);
    }

    @Test
    public void listsAnUnpaidOrderShowsItsDetailBuysItAgainAndCancelsIt() {
        AppHost host = new AppHost("O01");
        AppHost.login("yaodian02");
        AppHost.api("goods/cart/addCart", "goodsId=9&number=3");
        String number = ((JSONObject) AppHost.api("user/order/submitOrder", "cartParams=[{\"goodsId\":9,\"number\":3}]&invoice=0&paymentMethod=1")).getString("orderNumber");
        OrderMangerActivity list = host.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("type", 1));
        host.run(1500);
        View row = row(number);
        assertEquals("待付款", ((android.widget.TextView) row.findViewById(R.id.tv_status)).getText().toString());
        tap(host, row, "查看");
        OrderDetailActivity detail = host.waitFor(OrderDetailActivity.class, 3000);
        host.run(1000);
        assertEquals(number, detail.tvOrder.getText().toString());
        assertThrows(AssertionError.class, () -> AppHost.text("暂无库存")); // the goods is in stock
        View paid = (View) AppHost.text("实付金额").getParent();
        assertEquals("¥0.00", ((android.widget.TextView) paid.findViewById(R.id.tv_price)).getText().toString());
        detail.finish();
        host.run(1000);
        tap(host, row, "再来一单");
        host.run(1000);
        // 再来一单 must put the 3 ordered units back in the cart; number comes back as a double, hence
        // the 0.01 tolerance.
        assertEquals(3, JSON.parseObject(JSON.toJSONString(AppHost.api("goods/cart/getAllBasketApp", "keywords=复合维生素B片")))
                .getJSONArray("list").getJSONObject(0).getJSONArray("list").getJSONObject(0).getDoubleValue("number"), 0.01);
        tap(host, row, "取消订单");
        host.click(R.id.base_pop_ok);
        host.run(1000);
        assertEquals(-1, ((JSONObject) AppHost.api("user/transaction/getOrderItem", "orderNumber=" + number)).getIntValue("status"));
    }
}
