/*
 * Opens the marquee notice screen with the first item of the home ad feed and checks its title and
 * HTML body. The item is fetched through AppHost.api from promotion/ad/index, parsed into a
 * HomeBanner with fastjson, and passed to the screen as the HomeBanner extra.
 */
package com.ralvotro.angpai.main.page_home.home.quee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeQueeActivityTest {

    @Test
    public void aMarqueeNoticeOpensItsText() {
        AppHost host = new AppHost("H02");
        JSONObject home = (JSONObject) AppHost.api("promotion/ad/index", "client_type=1");
        HomeBanner notice = JSON.parseObject(home.getJSONArray("index_content").getString(0), HomeBanner.class);
        // This guards that the first index_content item is the notice this screen expects, so a
        // reordered feed fails here rather than at a later check.
        assertEquals(4, notice.target_type);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), HomeQueeActivity.class).putExtra("HomeBanner", notice));
        host.run(1000);
        assertEquals("春节期间发货安排通知", AppHost.<android.widget.TextView>view(R.id.quee_title).getText().toString());
        WebView web = AppHost.view(R.id.quee_html);
        // The body goes into the WebView through loadDataWithBaseURL, which the shadow records, so
        // the test reads the HTML that was handed over rather than a rendered page.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("2月5日起恢复正常"));
    }
}
