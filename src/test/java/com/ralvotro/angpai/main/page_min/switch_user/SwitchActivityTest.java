/*
 * Switches from one store account to another of the same person, then checks that the server now
 * reports the other account as the current user.
 */
package com.ralvotro.angpai.main.page_min.switch_user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchActivityTest {

    @Test
    public void switchesToAnotherStoreOfTheSamePerson() {
        AppHost host = new AppHost("U09");
        AppHost.login("yaodian01");
        host.launch(SwitchActivity.class);
        host.run(1000);
        View item = AppHost.text("yaodian02");
        // Climbs from the name's text view to the nearest ancestor with a click listener, the one
        // that performs the switch.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        host.waitFor(MainActivity.class, 5000);
        // The server's current user must now be the account switched to.
        assertEquals("yaodian02", ((JSONObject) AppHost.api("user/info/userInfo", "")).getJSONObject("user_info").getString("username"));
    }
}
