/*
 * Adds goods to the cart from two list screens and checks the cart through the API. The add helper
 * climbs from a goods name to the row holding regmn_add_view, taps it and waits. Adding 感冒灵颗粒 must
 * reach the cart, while 连花清瘟胶囊, out of stock, must not. The second test opens the category page's
 * add pop for a goods whose middle pack is 10 and checks that the quantity starts at one pack,
 * steps by a pack and turns a typed 15 into 20 before 20 is saved.
 */
package com.ralvotro.angpai.tools.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the whole list on screen
public class GoodsItemGoTest {

    /** Taps the "+" on the list row of the goods named name. */
    static void add(AppHost host, String name) {
        View row = AppHost.text(name);
        // Stops at the first ancestor that contains the + view, that goods' row; a name outside
        // any such row climbs to the root and fails on null.
        while (row.findViewById(R.id.regmn_add_view) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.regmn_add_view).performClick();
        host.run(1000);
    }

    @Test
    public void addsFromAListAndRefusesGoodsOutOfStock() {
        AppHost host = new AppHost("H08");
        AppHost.login("zhensuo01");
        GoodsWords words = new GoodsWords();
        words.newCategoryLabelId = 11;
        // The list filter travels as a JSON string of GoodsWords with only newCategoryLabelId set,
        // to 11.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", "感冒用药").putExtra("words", JSON.toJSON(words).toString()));
        host.run(1500);
        add(host, "感冒灵颗粒");
        add(host, "连花清瘟胶囊");
        String cart = String.valueOf(AppHost.api("goods/cart/getAllBasketApp", "keywords="));
        assertTrue(cart.contains("感冒灵颗粒"));
        assertFalse(cart.contains("连花清瘟胶囊"));
    }

    @Test
    public void theAddPopShowsTheMiddlePackAndStepsByIt() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("H08-pack");
        AppHost.login("yaodian02");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("分类");
        host.run(1500);
        host.tap("消化系统");
        host.run(1000);
        View row = AppHost.text("奥美拉唑肠溶胶囊"); // its middle pack is 10
        while (row.findViewById(R.id.cate_add) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cate_add).performClick();
        host.run(500);
        assertTrue(AppHost.text("中包装").isShown());
        assertTrue(AppHost.text("件装数").isShown());
        EditText number = AppHost.view(R.id.adp_num);
        assertEquals("10", number.getText().toString());
        host.click(R.id.adp_add);
        assertEquals("20", number.getText().toString());
        host.type(R.id.adp_num, "15");
        // The rounding to 20 is checked only after this wait.
        host.run(800);
        assertEquals("20", number.getText().toString()); // up to a whole pack
        host.click(R.id.adp_ok);
        host.run(1000);
        // The saved quantity appears in the cart JSON as a double, 20.0.
        assertTrue(String.valueOf(AppHost.api("goods/cart/getAllBasketApp", "keywords=奥美拉唑")).contains("\"number\":20.0"));
    }
}
