/*
 * Checks that account deletion is refused until the notice checkbox is ticked, and then goes
 * through. After that the app lands on the login screen and the old password no longer logs in.
 * The finally block writes the password back into the shared server data, because later test
 * classes log into this account.
 */
package com.ralvotro.angpai.main.page_min.clear_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_afront.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ClearXUserActivityTest {

    @Test
    public void deletesTheAccountOnlyOnceTheNoticeIsAgreedTo() {
        AppHost host = new AppHost("U11-clear");
        AppHost.login("zhensuo01");
        try {
            ClearXUserActivity clear = host.launch(ClearXUserActivity.class);
            host.click(R.id.zx_ok);
            // Tapping confirm without the tick only shows a toast asking to read the notice.
            assertEquals("请认真阅注意事项", ShadowToast.getTextOfLatestToast());
            // The deletion screen is still the top activity, so nothing moved on.
            assertSame(clear, host.top());
            host.click(R.id.zx_checkbox);
            host.run(1000); // the confirm button ignores a second tap within 350 ms
            host.click(R.id.zx_ok);
            host.waitFor(LoginActivity.class, 3000);
            // A null login result shows the account can no longer sign in with its old password.
            assertNull(AppHost.api("user/login/userLogin", "username=zhensuo01&password=123456"));
        } finally {
            // the stand-in is shared by all test classes: give the account back its password
            JSONObject data = ReflectionHelpers.getField(ReflectionHelpers.getField(AppHost.server(), "shop"), "data");
            // The users entry at index 2 gets its password back here; being in finally, this runs
            // even when an assertion above fails.
            data.getJSONArray("users").getJSONObject(2).put("password", "123456");
        }
    }
}
