package com.ralvotro.angpai.main.page_home.study_pay;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @Test
    public void browsesCoursesByCategoryAndPlaysAnEpisode() {
        AppHost host = new AppHost("L04");
        AppHost.login("yaodian01");
        host.launch(StudyActivity.class);
        host.run(1500);
        AppHost.text("感冒药的合理使用");
        // each course shows the day it was made, not today
        AppHost.text("2025-01-02");
        host.tap("门店经营");
        host.run(1000);
        host.tap("药店陈列技巧");
        StudyPayActivity course = host.waitFor(StudyPayActivity.class, 2000);
        host.run(1500);
        host.tap("第一讲 货架规划");
        host.run(1000);
        // the episode's video, as the stand-in serves it, plays in the screen's player
        DownloadCallback player = DownloadCallback.getInstance();
        assertTrue(player.player.url.endsWith("/file/study201.mp4"));
        assertSame(course.playerContainer, player.player.getParent());
    }
}
