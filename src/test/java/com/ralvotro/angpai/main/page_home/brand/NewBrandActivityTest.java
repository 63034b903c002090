/*
 * Checks three lists: the brand list and its search, adding a herb to the cart from
 * ChineseHerbActivity, and a clinic category's goods reached through ClinicAreaActivity and
 * ClinicCateActivity. The tall-screen qualifier keeps each list whole on screen. Results are
 * confirmed either through the cart API or by names that AppHost.text must or must not find.
 */
package com.ralvotro.angpai.main.page_home.brand;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_home.chinese_herb.ChineseHerbActivity;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.module.columnclinic.ClinicAreaActivity;
import com.ralvotro.angpai.module.columnclinic.ClinicCateActivity;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the lists whole on screen
public class NewBrandActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text and pictures take their real sizes
    public void listsAndSearchesTheBrands() {
        AppHost host = new AppHost("P04");
        AppHost.login("yaodian01");
        host.launch(NewBrandActivity.class);
        host.run(1500);
        // getGlobalVisibleRect returns true only if some part of the label lies on screen, which
        // isShown alone would not prove.
        assertTrue(AppHost.text("华药").getGlobalVisibleRect(new Rect())); // under its logo, on screen
        host.type(R.id.cop_sear_edt, "芬");
        host.click(R.id.cop_sear_ok);
        host.run(1500);
        assertTrue(AppHost.text("芬必得").isShown());
        // After the search the earlier brand must be gone; AppHost.text throws AssertionError for
        // text it cannot find.
        assertThrows(AssertionError.class, () -> AppHost.text("华药"));
    }

    @Test
    public void addsAHerbToTheCartAndOpensItsDetail() {
        AppHost host = new AppHost("P04-herb");
        AppHost.login("yaodian01");
        host.launch(ChineseHerbActivity.class);
        host.run(1500);
        host.click("加入购物车");
        host.type(R.id.adp_num, "2");
        host.click(R.id.adp_ok);
        host.run(1000);
        // The cart is read back filtered by the herb's name; the quantity typed as 2 comes back as
        // 2.0 in the JSON.
        assertTrue(String.valueOf(AppHost.api("goods/cart/getAllBasketApp", "keywords=枸杞子")).contains("\"number\":2.0"));
        host.tap("枸杞子");
        host.waitFor(GoodsDetailActivity.class, 3000);
    }

    @Test
    public void listsTheGoodsOfAClinicCategory() {
        AppHost host = new AppHost("P04-clinic");
        AppHost.login("yaodian01");
        host.launch(ClinicAreaActivity.class);
        host.run(1000);
        host.click("分类");
        host.waitFor(ClinicCateActivity.class, 3000);
        host.run(1000);
        host.tap("共2种"); // 抗生素 under 中西成药
        host.waitFor(GoodsListActivity.class, 3000);
        host.run(1500);
        assertTrue(AppHost.text("阿莫西林胶囊").isShown());
        assertTrue(AppHost.text("头孢克肟分散片").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("感冒灵颗粒"));
    }
}
