package com.ralvotro.angpai.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_afront.LoginBindActivity;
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

    private static SendAuth.Resp loginReply(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wechat_login";
        resp.errCode = errCode;
        resp.code = "wxcode01";
        return resp;
    }

    @Test
    public void aFirstWeChatLoginBindsAnAccountThenLogsStraightIn() {
        AppHost host = new AppHost("U05");
        host.launch(WXEntryActivity.class).onResp(loginReply(BaseResp.ErrCode.ERR_USER_CANCEL));
        host.run(100);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        host.launch(WXEntryActivity.class).onResp(loginReply(BaseResp.ErrCode.ERR_OK));
        host.waitFor(LoginBindActivity.class, 3000);
        host.type(R.id.et_account, "yaodian01");
        host.type(R.id.et_psd, "123456");
        host.click(R.id.tv_btn_login);
        host.waitFor(MainActivity.class, 5000);
        String bound = AppUtils.getToken();
        host.launch(WXEntryActivity.class).onResp(loginReply(BaseResp.ErrCode.ERR_OK));
        host.run(1500);
        assertNotEquals(bound, AppUtils.getToken());
        assertEquals(MainActivity.class, host.top().getClass());
    }
}
