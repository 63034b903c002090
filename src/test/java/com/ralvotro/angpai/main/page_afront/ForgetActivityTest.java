/*
 * Drives the forgotten-password screen end to end: it requests an SMS code, reads that code back
 * from AppHost.server(), types the new password twice and submits, then checks the result through
 * the account API itself. The last two calls set the password back to 123456, which is the
 * password the other tests log in with.
 */
package com.ralvotro.angpai.main.page_afront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    @Test
    public void resetsThePasswordWithAnSmsCode() {
        AppHost host = new AppHost("U07");
        ForgetActivity forget = host.launch(ForgetActivity.class);
        host.type(R.id.forg_name, "zhensuo01");
        host.type(R.id.forg_phone, "13800000003");
        host.click(R.id.forg_fscode);
        host.run(1000);
        // The code is read from the server for this number, so the run(1000) above has to let the
        // send request land first.
        String code = AppHost.server().smsCode("13800000003");
        host.type(R.id.forg_code, code);
        host.type(R.id.forg_pass, "abc789");
        host.type(R.id.forg_cfpass, "abc789");
        host.click(R.id.forg_ok);
        host.run(1000);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        assertNull(AppHost.api("user/login/userLogin", "username=zhensuo01&password=123456"));
        assertTrue(AppHost.api("user/login/userLogin", "username=zhensuo01&password=abc789") instanceof String);
        AppHost.api("user/common/sendSms", "mobile=13800000003&type=2");
        AppHost.api("user/accountSecurity/verifyResetPassword", "username=zhensuo01&mobile=13800000003&password=123456&code="
                + AppHost.server().smsCode("13800000003"));
    }
}
