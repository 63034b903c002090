package com.ralvotro.angpai.main.page_home.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_home.wheel.view.WheelSurfPanView;
import com.ralvotro.angpai.main.page_min.red_lucky.RedLuckyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelActivityTest {

    @Test
    public void spinsTheWheelForOneDraw() {
        AppHost host = new AppHost("P06");
        AppHost.login("yaodian01");
        int left = ((JSONObject) AppHost.api("draw", "")).getIntValue("residue_times");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), WheelActivity.class).putExtra("type", 1));
        host.run(1500);
        host.touch(R.id.x_home_wheel_pointer); // the pointer shows on the first view
        host.run(6000);
        assertEquals(left - 1, ((JSONObject) AppHost.api("draw", "")).getIntValue("residue_times"));
        stopsOnTheSlotThePopupNames(host);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), WheelActivity.class).putExtra("type", 1));
        host.run(1500);
        host.touch(R.id.x_home_wheel_pointer); // still on the first view, under the marquee of the win
        host.run(6000);
        assertEquals(left - 2, ((JSONObject) AppHost.api("draw", "")).getIntValue("residue_times"));
        stopsOnTheSlotThePopupNames(host);
        host.touch(R.id.x_home_wheel_pointer); // the last draw, on the same screen
        host.run(6000);
        stopsOnTheSlotThePopupNames(host);
    }

    /** The award under the pointer where the wheel stopped is the one the popup names (no prize: 谢谢参与); closes the popup. */
    private static void stopsOnTheSlotThePopupNames(AppHost host) {
        for (int t = 0; t < 10000 && !AppHost.shown(R.id.x_home_whe_win_close) && !AppHost.shown(R.id.x_home_whe_no_close); t += 200) {
            host.run(200);
        }
        JSONArray awards = ((JSONObject) AppHost.api("draw", "")).getJSONArray("award");
        WheelSurfPanView pan = AppHost.view(R.id.x_home_wheel_pan);
        // the wheel turns (awards - position) slots past its start for the award at position (1-based)
        int turned = Math.round(pan.getRotation() % 360 / pan.itemAngle) % awards.size();
        JSONObject stopped = awards.getJSONObject(awards.size() - turned - 1);
        boolean won = AppHost.shown(R.id.x_home_whe_win_close);
        assertEquals(won ? AppHost.<TextView>view(R.id.x_home_whe_win_name).getText().toString() : "谢谢参与", stopped.getString("name"));
        host.click(won ? R.id.x_home_whe_win_close : R.id.x_home_whe_no_close);
    }

    @Test
    public void tappedPacketsInTheRainWinTheirPrizes() {
        // Frames come with the app's clock, as on a device; otherwise each fall ends as it starts.
        ShadowChoreographer.setPaused(true);
        AppHost host = new AppHost("P06-rain");
        AppHost.login("yaodian01");
        host.launch(RedLuckyActivity.class);
        host.run(1000);
        host.click(R.id.pages_redy_start);
        FrameLayout rain = AppHost.view(R.id.pages_red_root);
        List<View> tapped = new ArrayList<>();
        for (int t = 0; tapped.size() < 2; t += 100) {
            assertTrue("no packet falls within reach", t < 8000);
            host.run(100);
            for (int i = 0; i < rain.getChildCount() && tapped.size() < 2; i++) {
                View packet = rain.getChildAt(i);
                // a packet that has fallen halfway down the screen
                if (packet.getTranslationY() > rain.getRootView().getHeight() / 2 && !tapped.contains(packet)) {
                    AppHost.touch(packet);
                    tapped.add(packet);
                }
            }
        }
        for (int t = 0; t < 12000 && !AppHost.shown(R.id.pages_red_get); t += 200) {
            host.run(200); // the round runs out
        }
        host.click(R.id.pages_red_get);
        host.run(1000);
        assertTrue(AppHost.text("恭喜中奖").isShown());
        host.shot();
        JSONArray won = ((JSONObject) AppHost.api("hongBaoRain/my_award", "")).getJSONArray("list");
        assertEquals(2, won.size());
        for (int i = 0; i < won.size(); i++) {
            // each prize's row is drawn inside the pop, not pushed below its edge
            assertTrue(AppHost.text(won.getJSONObject(i).getString("name")).getGlobalVisibleRect(new Rect()));
        }
    }
}
