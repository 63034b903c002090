/*
 * Checks the salesman's commission shop tab: the tab button brings up the fragment kept under tag
 * "1", whose list first shows 阿莫西林胶囊, and typing 感冒 then pressing search narrows the list to one
 * row, 感冒灵颗粒.
 */
package com.ralvotro.angpai.main_ywy.page_shop;

import static org.junit.Assert.assertEquals;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main_ywy.YwyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YwyShopFragmentTest {

    @Test
    public void theSalesmanShopListsAndSearchesCommissionGoods() {
        AppHost host = new AppHost("Y03");
        AppHost.login("ywy01");
        YwyActivity ywy = host.launch(YwyActivity.class);
        host.run(1000);
        host.click(R.id.view_butywy_ywshop);
        host.run(1500);
        YwyShopFragment shop = (YwyShopFragment) ywy.getSupportFragmentManager().findFragmentByTag("1");
        // AppHost.text fails with an AssertionError when no view shows the text, so this line is
        // itself a check.
        AppHost.text("阿莫西林胶囊");
        host.type(R.id.cop_sear_edt, "感冒");
        host.click(R.id.cop_sear_ok);
        host.run(1500);
        assertEquals(1, shop.listView.getAdapter().getData().size());
        AppHost.text("感冒灵颗粒");
    }
}
