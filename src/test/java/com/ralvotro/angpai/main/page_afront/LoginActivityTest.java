/*
 * Covers three ways through the login screen: a password, an SMS code, and switching to the
 * person's second store after logging in. The password and code paths first submit a wrong value
 * and check the toast and that AppUtils reports no session, then submit the right value and wait
 * for MainActivity. The loggedIn helper asks the account API who owns the session, so the checks
 * do not rest on what the screen shows.
 */
package com.ralvotro.angpai.main.page_afront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Reads user_info.username from user/info/userInfo; if the reply were null, this line would
     * throw NullPointerException instead of returning null.
     */
    private static String loggedIn() {
        return ((JSONObject) AppHost.api("user/info/userInfo", "")).getJSONObject("user_info").getString("username");
    }

    @Test
    public void logsInWithPasswordAfterRefusingAWrongOne() {
        AppHost host = new AppHost("U03");
        LoginActivity login = host.launch(LoginActivity.class);
        // Tab 0 from the start: username and masked password, no code button.
        assertFalse(AppHost.shown(R.id.login_fscode));
        assertTrue(AppHost.<EditText>view(R.id.login_pass).getTransformationMethod() instanceof PasswordTransformationMethod);
        host.type(R.id.login_phone, "zhensuo01");
        host.type(R.id.login_pass, "654321");
        host.click(R.id.checkbox);
        host.click(R.id.login_ok);
        host.run(1000);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertSame(login, host.top());
        assertFalse(AppUtils.isLoggedIn());
        host.type(R.id.login_pass, "123456");
        host.click(R.id.login_ok);
        host.waitFor(MainActivity.class, 5000);
        assertEquals("zhensuo01", loggedIn());
        // Besides the session, the account name must be saved under the "Account" preference key.
        assertEquals("zhensuo01", SPUtils.get(RuntimeEnvironment.getApplication(), "Account", ""));
    }

    @Test
    public void offersThePersonsOtherStoreAfterALogin() {
        AppHost host = new AppHost("U09-login");
        host.launch(LoginActivity.class);
        host.type(R.id.login_phone, "yaodian01");
        host.type(R.id.login_pass, "123456");
        host.click(R.id.checkbox);
        host.click(R.id.login_ok);
        host.waitFor(MainActivity.class, 5000);
        host.run(1000);
        // The store is picked by its shown name; after the switch the session must belong to
        // yaodian02, not to the yaodian01 that logged in.
        host.tap("康宁大药房(解放路店)");
        host.run(1000);
        assertEquals("登入成功", ShadowToast.getTextOfLatestToast());
        assertEquals("yaodian02", loggedIn());
    }

    @Test
    public void logsInWithAnSmsCodeAfterRefusingAWrongOne() {
        AppHost host = new AppHost("U04");
        host.launch(LoginActivity.class);
        View tab = AppHost.text("手机号登录");
        // The tab's label is not clickable itself, so the loop climbs its parents to the first
        // view with a click listener; the loop only stops when it finds one.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        host.type(R.id.login_phone, "13800000003");
        host.click(R.id.login_fscode);
        host.run(1000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String code = AppHost.server().smsCode("13800000003");
        // Chooses a six-digit code that is sure to differ from the issued one: 111111 when the
        // real code is 000000, and 000000 otherwise.
        host.type(R.id.login_pass, code.equals("000000") ? "111111" : "000000");
        host.click(R.id.checkbox);
        host.click(R.id.login_ok);
        host.run(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLoggedIn());
        host.type(R.id.login_pass, code);
        host.click(R.id.login_ok);
        host.waitFor(MainActivity.class, 5000);
        assertEquals("zhensuo01", loggedIn());
    }
}
