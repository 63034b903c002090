package com.ralvotro.angpai.main_ywy;

import com.ralvotro.angpai.AppHost;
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
        host.waitFor(ConsoleXLDelActivity.class, 2000);
        host.run(1500);
        AppHost.text("商品销售榜单");
        AppHost.text("感冒灵颗粒"); // the goods the customers bought most
    }
}
