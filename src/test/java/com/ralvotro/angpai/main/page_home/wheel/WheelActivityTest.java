package com.ralvotro.angpai.main.page_home.wheel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelActivityTest {

    @Test
    public void spinsTheWheelForOneDraw() {
        AppHost host = new AppHost("P06");
        AppHost.login("yaodian01");
        int left = ((JSONObject) AppHost.api("draw", "")).getIntValue("residue_times");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), WheelActivity.class).putExtra("type", 1));
        host.run(1500);
        host.click(R.id.x_home_wheel_pointer);
        host.run(6000);
        assertEquals(left - 1, ((JSONObject) AppHost.api("draw", "")).getIntValue("residue_times"));
    }
}
