package com.ralvotro.angpai.main_ywy;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleLYDelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YwyActivityTest {

    @Test
    public void theConsoleShowsTheBoardsAndOpensTheRanking() {
        AppHost host = new AppHost("Y01");
        AppHost.login("ywy01");
        host.launch(YwyActivity.class);
        host.run(2000);
        AppHost.text("琅琊榜 >");
        AppHost.text("李强");
        AppHost.text("康宁大药房(人民路店)");
        host.tap("琅琊榜 >");
        host.waitFor(ConsoleLYDelActivity.class, 2000);
        host.run(1500);
        AppHost.text("李强");
    }
}
