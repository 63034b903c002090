/*
 * Tests CommonListActivity in two uses. With type 2 it is the favourites list, where a long press
 * and a confirm remove one goods. Opened from MainActivity's page 3 through view_ctop_cgqd it is
 * the often-bought list, whose button puts every listed goods into the cart. Each result is read
 * back through the app's API.
 */
package com.ralvotro.angpai.ui.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonListActivityTest {

    @Test
    public void listsFavouritesAndALongPressRemovesOne() {
        AppHost host = new AppHost("I06");
        AppHost.login("zhensuo01");
        AppHost.api("goods/favorite/addGoods", "ids=5");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CommonListActivity.class).putExtra("type", 2));
        host.run(1500);
        AppHost.text("我的收藏");
        View row = AppHost.text("布洛芬缓释胶囊");
        // The name's text view is not the long-clickable one, so climb to the nearest ancestor
        // that holds the long-press handler.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // base_pop_ok confirms the removal in the popup that the long press opens.
        host.click(R.id.base_pop_ok);
        host.run(1000);
        // The reply is searched as plain text, so any remaining entry containing 布洛芬 fails the
        // test.
        assertFalse(AppHost.api("user/info/myCollectionGoods", "page=1").toString().contains("布洛芬"));
    }

    @Test
    public void putsEveryGoodsOftenBoughtIntoTheCart() {
        AppHost host = new AppHost("I06-often");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 3));
        host.run(2500);
        host.click(R.id.view_ctop_cgqd);
        host.waitFor(CommonListActivity.class, 3000);
        host.run(1500);
        AppHost.text("常购清单");
        AppHost.text("感冒灵颗粒");
        host.click("全部加入购物车");
        host.run(1000);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        String cart = AppHost.api("goods/cart/getAllBasketApp", "").toString();
        // Both goods of the list must now be in the cart reply, checked as text.
        assertTrue(cart.contains("感冒灵颗粒"));
        assertTrue(cart.contains("维生素C片"));
    }
}
