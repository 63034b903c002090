/*
 * Checks the settings screen for a logged-in account. One test checks the shown name, the version
 * line and the invitation code copied to the clipboard. The other logs out, which returns to the
 * main screen with no session. Both tests start through open.
 */
package com.ralvotro.angpai.main.page_min.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * Shared setup: logs in, asks PublicHttp for the user's data and waits 800 ms before opening
     * settings, then waits again before returning the host.
     */
    private static AppHost open(String name) {
        AppHost host = new AppHost(name);
        AppHost.login("yaodian01");
        PublicHttp.getInstance().getUpUser();
        host.run(800);
        host.launch(SetActivity.class);
        host.run(800);
        return host;
    }

    @Test
    public void showsTheProfileAndCopiesTheInvitationCode() {
        AppHost host = open("U10");
        assertEquals("yaodian01", AppHost.<TextView>view(R.id.set_name).getText().toString());
        // The version line must read as already up to date.
        assertEquals("已是最新版本", AppHost.<TextView>view(R.id.set_bbh_right).getText().toString());
        host.tap("复制");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action must put the invitation code KN0001 on the clipboard as its first item.
        assertEquals("KN0001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logsOut() {
        AppHost host = open("U11");
        host.tap("退出登录");
        host.waitFor(MainActivity.class, 5000);
        // After logging out the app must report no login.
        assertFalse(AppUtils.isLoggedIn());
    }
}
