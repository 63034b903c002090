/*
 * Tests the update dialog DiaLogActivtiy by editing the app-version record that AppHost.server()
 * answers with. Each test restores that record in finally so later tests see no update. A higher
 * newVersion alone is offered from SetActivity with the close control shown. A raised minVersion
 * forces the dialog at LoginActivity launch, hides the close control and lets the back key leave
 * no activity open.
 */
package com.ralvotro.angpai.ui.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.page_afront.LoginActivity;
import com.ralvotro.angpai.main.page_min.set.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DiaLogActivtiyTest {

    @Test
    public void aNewerVersionIsOfferedFromSettings() {
        AppHost host = new AppHost("U02");
        AppHost.login("yaodian01");
        JSONObject app = app();
        app.put("newVersion", 2);
        app.put("description", "修复已知问题");
        try {
            // Fetches the user info first, and run(800) gives the request time to finish before
            // SetActivity is launched.
            PublicHttp.getInstance().getUpUser();
            host.run(800);
            host.launch(SetActivity.class);
            host.run(800);
            assertEquals("发现新版本", AppHost.<TextView>view(R.id.set_bbh_right).getText().toString());
            host.tap("版本号");
            host.waitFor(DiaLogActivtiy.class, 3000);
            assertEquals("修复已知问题", AppHost.<TextView>view(R.id.update_content).getText().toString());
            // exit_lyout, the way to dismiss the dialog, is offered for an optional update.
            assertTrue(AppHost.shown(R.id.exit_lyout));
        } finally {
            // Puts back the values the other tests expect, even when an assertion above failed.
            app.put("newVersion", 0);
            app.put("description", "当前已是最新版本");
        }
    }

    @Test
    public void anExpiredVersionCannotBeDismissedAtLaunch() {
        AppHost host = new AppHost("U02-forced");
        JSONObject app = app();
        app.put("minVersion", 2);
        // With an empty description the dialog shows its own expiry text, asserted below.
        app.put("description", "");
        try {
            host.launch(LoginActivity.class);
            DiaLogActivtiy dialog = host.waitFor(DiaLogActivtiy.class, 3000);
            assertEquals("您的当前版本已过期，请您立即更新!", AppHost.<TextView>view(R.id.update_content).getText().toString());
            assertFalse(AppHost.shown(R.id.exit_lyout));
            // onKeyDown is called directly with a back key. host.top() being null afterwards means
            // no activity is left open.
            dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            host.run(200);
            assertNull(host.top());
        } finally {
            app.put("minVersion", 0);
            app.put("description", "当前已是最新版本");
        }
    }

    /** The stand-in's published app version, which the tests change as a new release would. */
    private static JSONObject app() {
        // Reads the private field shop and then its data object by reflection. The tests rely on
        // the returned JSONObject being the one the server reads, so their puts take effect.
        return ReflectionHelpers.<JSONObject>getField(ReflectionHelpers.getField(AppHost.server(), "shop"), "data").getJSONObject("app");
    }
}
