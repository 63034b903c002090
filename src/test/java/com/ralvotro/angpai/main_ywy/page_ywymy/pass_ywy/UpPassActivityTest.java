/*
 * Walks the password change screen reached from the salesman's 修改密码 row and checks its rules in
 * order. A new password that differs from its repeat is refused with 前后两次输入密码不一致, and a matching
 * pair with a wrong old password is refused with 原密码错误. A right old password shows 密码修改成功 and
 * leads to LoginActivity.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.pass_ywy;

import static org.junit.Assert.assertEquals;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_afront.LoginActivity;
import com.ralvotro.angpai.main_ywy.YwyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpPassActivityTest {

    @Test
    public void changesThePasswordOnlyWhenBothEntriesMatchAndTheOldOneIsRight() {
        AppHost host = new AppHost("Y08-pass");
        AppHost.login("ywy01");
        host.launch(YwyActivity.class);
        host.click(R.id.view_butywy_mine);
        host.run(1000);
        host.tap("修改密码");
        host.waitFor(UpPassActivity.class, 2000);
        host.type(R.id.upp_edt_lpass, "123456");
        host.type(R.id.upp_edt_npass, "123456");
        host.type(R.id.upp_edt_nqpass, "654321");
        host.click(R.id.upp_ok);
        assertEquals("前后两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // The repeat is corrected and the old password made wrong, so the second submit passes the
        // match check and reaches the old-password check.
        host.type(R.id.upp_edt_nqpass, "123456");
        host.type(R.id.upp_edt_lpass, "000000");
        host.run(1000);
        host.click(R.id.upp_ok);
        host.run(1000);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        host.type(R.id.upp_edt_lpass, "123456");
        host.run(1000);
        host.click(R.id.upp_ok);
        host.waitFor(LoginActivity.class, 3000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }
}
