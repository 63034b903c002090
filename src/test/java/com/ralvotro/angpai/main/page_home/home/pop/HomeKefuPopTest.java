package com.ralvotro.angpai.main.page_home.home.pop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.page_min.qual.QualActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeKefuPopTest {

    @Test
    public void showsTheDedicatedManagerAndDialsTheirMobile() {
        AppHost host = new AppHost("I07");
        AppHost.login("yaodian01");
        PublicHttp.getInstance().getUpUser();
        QualActivity screen = host.launch(QualActivity.class);
        host.run(1000);
        new HomeKefuPop(screen, 2).show();
        host.run(300);
        AppHost.text("【专属客服】陈客服");
        AppHost.view(R.id.view_kf_phone_ok).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
    }
}
