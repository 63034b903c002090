/*
 * Changes yaodian02's bound phone in two steps: the old number's SMS code on Replace1Activity,
 * then the new number and its code on Replace2Activity, after which the app returns to
 * LoginActivity. findMobile must then report the new number, and the last two calls bind
 * 13800000001 again through the API.
 */
package com.ralvotro.angpai.main.page_afront.replace;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.page_afront.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Replace1ActivityTest {

    @Test
    public void changesTheBoundPhoneAfterCheckingTheOldOne() {
        AppHost host = new AppHost("U08");
        AppHost.login("yaodian02");
        // The user data is fetched and given 800 ms before the launch, so the bound phone is
        // already there when the screen reads it for the check below.
        PublicHttp.getInstance().getUpUser();
        host.run(800);
        host.launch(Replace1Activity.class);
        host.run(800);
        assertEquals("已绑定的手机号: 13800000001", AppHost.<android.widget.TextView>view(R.id.re1_phone).getText().toString());
        host.click(R.id.re1_fscode);
        host.run(800);
        host.type(R.id.re1_code, AppHost.server().smsCode("13800000001"));
        host.click(R.id.rep1_ok);
        host.waitFor(Replace2Activity.class, 3000);
        host.type(R.id.re2_phone, "13800000022");
        host.click(R.id.re2_fscode);
        host.run(800);
        host.type(R.id.re2_code, AppHost.server().smsCode("13800000022"));
        host.click(R.id.re2_ok);
        host.waitFor(LoginActivity.class, 3000);
        assertEquals("13800000022", ((JSONObject) AppHost.api("user/accountSecurity/findMobile", "")).getString("mobile"));
        AppHost.api("user/common/sendSms", "mobile=13800000001&type=3");
        AppHost.api("user/accountSecurity/mobileChange", "mobile=13800000001&code=" + AppHost.server().smsCode("13800000001"));
    }
}
