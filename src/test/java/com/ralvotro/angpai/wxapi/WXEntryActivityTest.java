/*
 * Feeds WXEntryActivity hand-built SendAuth replies, whose state tells a login ("wechat_login")
 * from a bind ("wechat_bind"), and checks where the app goes next. An unbound code leads to
 * LoginBindActivity. After binding by account and password, the same code logs straight into
 * MainActivity with a new token. In settings, a bind makes the code accepted by
 * user/login/wxLogin, and unbinding sends that code back to the bind screen.
 */
package com.ralvotro.angpai.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_afront.LoginBindActivity;
import com.ralvotro.angpai.main.page_min.set.SetActivity;
import com.ralvotro.angpai.ui.activits.WXBindActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppUtils;

/** WeChat itself can't run here: the tests hand WXEntryActivity the replies WeChat would send. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Only state, errCode and code are set, and every other Resp field keeps its default.
     */
    private static SendAuth.Resp reply(String state, String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    private static SendAuth.Resp loginReply(int errCode) {
        return reply("wechat_login", "wxcode01", errCode);
    }

    @Test
    public void aFirstWeChatLoginBindsAnAccountThenLogsStraightIn() {
        AppHost host = new AppHost("U05");
        // A cancelled reply must only show 已取消, without logging in.
        host.launch(WXEntryActivity.class).onResp(loginReply(BaseResp.ErrCode.ERR_USER_CANCEL));
        host.run(100);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        // wxcode01 is not bound to any account yet, so a successful reply must lead to the bind
        // screen.
        host.launch(WXEntryActivity.class).onResp(loginReply(BaseResp.ErrCode.ERR_OK));
        host.waitFor(LoginBindActivity.class, 3000);
        host.type(R.id.et_account, "yaodian01");
        host.type(R.id.et_psd, "123456");
        host.click(R.id.tv_btn_login);
        host.waitFor(MainActivity.class, 5000);
        // The token from the bind login is kept to show that the next WeChat login issues a
        // different one.
        String bound = AppUtils.getToken();
        host.launch(WXEntryActivity.class).onResp(loginReply(BaseResp.ErrCode.ERR_OK));
        host.run(1500);
        assertNotEquals(bound, AppUtils.getToken());
        // Landing on MainActivity rather than LoginBindActivity shows the code is now bound.
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void bindsWeChatInSettingsThenUnbindsIt() {
        AppHost host = new AppHost("U05-set");
        AppHost.login("yaodian02");
        // Fetches the user info first, and run(800) lets it finish before the settings screen
        // opens.
        PublicHttp.getInstance().getUpUser();
        host.run(800);
        host.launch(SetActivity.class);
        host.click(R.id.set_wx_lyout);
        host.waitFor(WXBindActivity.class, 2000);
        host.tap("绑定");
        host.launch(WXEntryActivity.class).onResp(reply("wechat_bind", "wxcode02", BaseResp.ErrCode.ERR_OK));
        host.run(1000);
        assertTrue(AppHost.shown(R.id.ll_status_bind));
        // Calling wxLogin with the bound code directly shows the server now links it to an
        // account.
        assertTrue(((JSONObject) AppHost.api("user/login/wxLogin", "code=wxcode02")).containsKey("token"));
        host.tap("解绑");
        // The same text is tapped a second time, in what the first tap opened, to confirm the
        // unbinding.
        host.tap("解绑");
        host.run(1000);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding, the same code must lead back to LoginBindActivity.
        host.launch(WXEntryActivity.class).onResp(reply("wechat_login", "wxcode02", BaseResp.ErrCode.ERR_OK));
        host.waitFor(LoginBindActivity.class, 3000);
    }
}
