/*
 * Sends feedback from the Mine tab and checks the order of the refusals. With only content, the
 * type is asked for first; after a type is chosen, the phone number is asked for. Nothing reaches
 * the server until all three are given. The sent item then shows on the message screen's feedback
 * tab together with the type chosen.
 */
package com.ralvotro.angpai.main.page_min.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_min.msg.MsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewFeedbackActivityTest {

    @Test
    public void sendsFeedbackOnlyWithTypePhoneAndContentAndItComesBackAsChosen() {
        AppHost host = new AppHost("I03");
        AppHost.login("yaodian01");
        // The extra "current" set to 5 opens the main screen on the Mine tab, where the 意见反馈 entry
        // is.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 5));
        host.run(2500);
        host.tap("意见反馈");
        host.waitFor(NewFeedbackActivity.class, 3000);
        host.type(R.id.et_content, "送货太慢了");
        host.click(R.id.tv_btn_submit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        host.click(R.id.ll_btn_type);
        host.tap("物流状况");
        host.run(1000);
        host.click(R.id.tv_btn_submit);
        // With the type chosen, the phone number is the next thing required.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt sent anything to the server.
        assertFalse(AppHost.api("user/message/feedbackMessage", "page=1").toString().contains("送货太慢了"));
        host.type(R.id.et_phone, "13800000000");
        host.run(1000);
        host.click(R.id.tv_btn_submit);
        host.run(1000);
        AppHost.text("反馈发送成功");
        assertTrue(AppHost.api("user/message/feedbackMessage", "page=1").toString().contains("送货太慢了"));
        // back on the Mine tab; the home page's message icon lists it under the type chosen
        host.click(R.id.base_pop_ok);
        // Switches to the home tab to reach its message icon.
        host.tap("首页");
        host.click(R.id.btn_msg);
        host.waitFor(MsgActivity.class, 3000);
        // The feedback tab must list the content and the 物流状况 type picked earlier.
        host.tap("反馈");
        host.run(1500);
        AppHost.text("送货太慢了");
        AppHost.text("物流状况");
    }
}
