/*
 * Checks the salesman's profile signature and logout. The signature button on the mine tab opens
 * SignatureActivity, and saving a text closes it and stores that text as the sign field of
 * user/info/salesman. The logout button then leads to MainActivity, with AppUtils reporting no
 * logged-in user.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.signa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main_ywy.YwyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

    @Test
    public void theSalesmanSignsTheProfileThenLogsOut() {
        AppHost host = new AppHost("Y08");
        AppHost.login("ywy01");
        host.launch(YwyActivity.class);
        host.click(R.id.view_butywy_mine);
        host.run(1000);
        host.click(R.id.miny_user_qm);
        SignatureActivity sign = host.waitFor(SignatureActivity.class, 2000);
        host.type(R.id.signture_edt, "用心服务每一家药店");
        host.click(R.id.signture_ok);
        host.run(1000);
        assertTrue(sign.isFinishing());
        assertEquals("用心服务每一家药店", ((JSONObject) AppHost.api("user/info/salesman", "")).get("sign"));
        // Logout comes after the sign check, so that check reads the account while it is still
        // logged in.
        host.click(R.id.miny_out);
        host.waitFor(MainActivity.class, 3000);
        assertFalse(AppUtils.isLoggedIn());
    }
}
