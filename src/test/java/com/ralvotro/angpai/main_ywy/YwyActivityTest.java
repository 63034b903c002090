/*
 * Prepares a sale as a customer account and then logs in as the salesperson account. The console
 * must show the ranking and sales boards. Each board's detail opens, and the sales detail starts
 * on today's goods, including the one just ordered. Finally the cart button must show the
 * console's third fragment.
 */
package com.ralvotro.angpai.main_ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleXLDelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YwyActivityTest {

    @Test
    public void theConsoleShowsTheBoardsAndOpensTheirDetails() {
        AppHost host = new AppHost("Y01");
        AppHost.login("yaodian02"); // a customer pays an order today, by balance
        // Puts 3 of goods 9 in the customer's cart, then submits them as an order with
        // paymentMethod 2.
        AppHost.api("goods/cart/addCart", "goodsId=9&number=3");
        AppHost.api("user/order/submitOrder", "cartParams=[{\"goodsId\":9,\"number\":3}]&invoice=0&paymentMethod=2");
        // Switches to the salesperson account whose console is checked.
        AppHost.login("ywy01");
        host.launch(YwyActivity.class);
        host.run(2000);
        AppHost.text("琅琊榜 >");
        AppHost.text("李强");
        AppHost.text("康宁大药房(人民路店)");
        host.tap("琅琊榜 >");
        ConsoleLYDelActivity ranking = host.waitFor(ConsoleLYDelActivity.class, 2000);
        host.run(1500);
        AppHost.text("李强");
        ranking.onBackPressed();
        host.run(500);
        host.tap("销售榜 >");
        ConsoleXLDelActivity sales = host.waitFor(ConsoleXLDelActivity.class, 2000);
        AppHost.text("商品销售榜单");
        // the detail starts at 今日: only today's goods
        for (int t = 0; t < 3000 && sales.listView.findViewById(R.id.cbeng_item_name) == null; t += 100) {
            // Polls in 100 ms steps, up to 3000 ms, until the first item name appears in the list.
            host.run(100);
        }
        // The first row must be the goods ordered above.
        assertEquals("复合维生素B片", ((TextView) sales.listView.findViewById(R.id.cbeng_item_name)).getText().toString());
        sales.finish();
        host.run(300);
        host.touch(R.id.view_butywy_cart);
        // Touching the cart button makes the fragment at index 2 the visible one.
        assertTrue(((YwyActivity) host.top()).getFragments().get(2).isVisible());
    }
}
