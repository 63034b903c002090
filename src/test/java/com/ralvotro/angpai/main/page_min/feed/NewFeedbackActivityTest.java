package com.ralvotro.angpai.main.page_min.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewFeedbackActivityTest {

    @Test
    public void sendsFeedbackOnlyWithTypePhoneAndContent() {
        AppHost host = new AppHost("I03");
        AppHost.login("yaodian01");
        host.launch(NewFeedbackActivity.class);
        host.type(R.id.et_content, "送货太慢了");
        host.click(R.id.tv_btn_submit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        host.click(R.id.ll_btn_type);
        host.tap("物流状况");
        host.run(1000);
        host.click(R.id.tv_btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.api("user/message/feedbackMessage", "page=1").toString().contains("送货太慢了"));
        host.type(R.id.et_phone, "13800000000");
        host.run(1000);
        host.click(R.id.tv_btn_submit);
        host.run(1000);
        AppHost.text("反馈发送成功");
        assertTrue(AppHost.api("user/message/feedbackMessage", "page=1").toString().contains("送货太慢了"));
    }
}
