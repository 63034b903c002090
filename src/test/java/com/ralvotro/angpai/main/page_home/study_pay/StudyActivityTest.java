package com.ralvotro.angpai.main.page_home.study_pay;

import com.ralvotro.angpai.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @Test
    public void browsesCoursesByCategoryAndOpensOneWithItsEpisodes() {
        AppHost host = new AppHost("L04");
        AppHost.login("yaodian01");
        host.launch(StudyActivity.class);
        host.run(1500);
        AppHost.text("感冒药的合理使用");
        host.tap("门店经营");
        host.run(1000);
        host.tap("药店陈列技巧");
        host.waitFor(StudyPayActivity.class, 2000);
        host.run(1500);
        AppHost.text("第一讲 货架规划");
    }
}
