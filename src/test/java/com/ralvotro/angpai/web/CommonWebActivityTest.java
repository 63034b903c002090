/*
 * Checks that web pages receive the login token. The bottom bar's prom_web view and
 * CommonWebActivity both load their URL with a token query parameter in which ':' becomes ','.
 * CommonWebActivity also sends the unchanged token as a token header. It exposes a
 * JavascriptBridge named japp that reports the token and the login state, opens app pages by path
 * and closes its page. A page opened without a title still closes from its back button.
 */
package com.ralvotro.angpai.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.ui.activits.CommonListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.util2.AppUtils;
import bridge.JavascriptBridge;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void loadsThePageWithTheTokenAndServesTheJappBridge() {
        AppHost host = new AppHost("W01");
        AppHost.login("yaodian01");
        String token = AppUtils.getToken();
        host.launch(MainActivity.class);
        host.run(2500);
        host.click(R.id.view_bottombar_icon_img);
        WebView promo = AppHost.view(R.id.prom_web);
        // For a token a:b the expected query is token=a,b.
        assertEquals("https://appweb.mall.example/#/promotion?token=" + token.replace(":", ","), shadowOf(promo).getLastLoadedUrl());
        CommonWebActivity web = host.launch(new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://appweb.mall.example/#/help").putExtra("title", "帮助中心"));
        AppHost.text("帮助中心");
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("https://appweb.mall.example/#/help?token=" + token.replace(":", ","), page.getLastLoadedUrl());
        // The header carries the token as it is, unlike the query.
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("token"));
        JavascriptBridge japp = (JavascriptBridge) page.getJavascriptInterface("japp");
        assertEquals(token, japp.getToken());
        assertTrue(japp.isLoggedIn());
        // Bridge methods are called straight from Java, so no script runs. The path /myCollect
        // must open CommonListActivity within 2 s.
        japp.jumpByUrl("/myCollect");
        host.waitFor(CommonListActivity.class, 2000);
        japp.closePage();
        host.run(100);
        // closePage must finish the activity within the 100 ms run.
        assertTrue(web.isFinishing());
        CommonWebActivity untitled = host.launch(new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://appweb.mall.example/#/pointsMall"));
        // Without a title extra the back button must still finish the page.
        host.click(R.id.iv_btn_back);
        assertTrue(untitled.isFinishing());
    }
}
