/*
 * Opens three tools from the salesman's mine tab one after another, finishing each before tapping
 * the next row: the ranking lists a customer, goods sales list a goods, and customer sales list
 * customers. In the customer sales screen, searching 解放 must show the 解放路 store and hide the 人民路
 * one. The assertThrows checks the hidden store, because AppHost.text fails on text it cannot
 * find.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.rank_ywy;

import static org.junit.Assert.assertThrows;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main_ywy.YwyActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Test
    public void theMineToolsShowTheRankingAndTheSalesByGoodsAndByCustomer() {
        AppHost host = new AppHost("Y05");
        AppHost.login("ywy01");
        host.launch(YwyActivity.class);
        host.click(R.id.view_butywy_mine);
        host.run(1000);
        host.tap("业绩排行");
        host.waitFor(RankActivity.class, 2000);
        host.run(1500);
        AppHost.text("康宁大药房(人民路店)");
        // Finishing the top activity returns to the mine tab so its next row can be tapped.
        host.top().finish();
        host.run(300);
        host.tap("商品销量");
        host.waitFor(XliangActivity.class, 2000);
        host.run(1500);
        AppHost.text("感冒灵颗粒");
        host.top().finish();
        host.run(300);
        host.tap("会员销量");
        host.waitFor(HuiyuanXliangActivity.class, 2000);
        host.run(1500);
        AppHost.text("康宁大药房(人民路店)");
        host.type(R.id.hyxl_edt, "解放");
        host.touch(R.id.hyxl_ok); // the search bar is above the list, on screen
        host.run(1500);
        AppHost.text("康宁大药房(解放路店)");
        assertThrows(AssertionError.class, () -> AppHost.text("康宁大药房(人民路店)"));
    }
}
