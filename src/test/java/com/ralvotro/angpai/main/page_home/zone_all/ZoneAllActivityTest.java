package com.ralvotro.angpai.main.page_home.zone_all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoneAllActivityTest {

    @Test
    public void showsTheZonesAndTheCouponZone() {
        AppHost host = new AppHost("P01");
        AppHost.login("yaodian01");
        ZoneTitleBean zone = new ZoneTitleBean();
        zone.id = 1;
        host.launch(new Intent(RuntimeEnvironment.getApplication(), ZoneAllActivity.class).putExtra("apartBean", zone));
        host.run(2500);
        assertTrue(AppHost.text("冬季专区").isShown());
        ((View) AppHost.text("领券专区").getParent()).performClick();
        host.run(500);
        assertEquals(1, ((ZoneAllActivity) host.top()).pager.getCurrentItem());
    }
}
