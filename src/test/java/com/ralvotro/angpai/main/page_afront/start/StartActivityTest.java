/*
 * Follows the launch screen's four routes. On a first launch the consent pop appears, and
 * accepting it leads to MainActivity on the home tab. A stored "ok" under start_pop skips the pop,
 * and refusing the consent closes the app. A logged-in ywy01 account reaches YwyActivity.
 */
package com.ralvotro.angpai.main.page_afront.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.HomeFragment;
import com.ralvotro.angpai.main_ywy.YwyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstLaunchAsksConsentThenOpensHome() {
        AppHost host = new AppHost("U01");
        host.launch(StartActivity.class);
        host.click(R.id.pop_sp_ok);
        // Accepting is recorded at once, before any waiting, as the "ok" that later launches look
        // for.
        assertEquals("ok", SPUtils.get(RuntimeEnvironment.getApplication(), "start_pop", ""));
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        // The home tab is the fragment tagged "1"; it must be a HomeFragment and also visible, not
        // merely added.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(home instanceof HomeFragment && home.isVisible());
        assertTrue(AppHost.view(R.id.act_main_BottomBar).isShown());
    }

    @Test
    public void aLaterLaunchGoesStraightToMain() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("U01-later");
        host.launch(StartActivity.class);
        host.run(1200);
        assertFalse(AppHost.shown(R.id.pop_sp_ok));
        host.waitFor(MainActivity.class, 3000);
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        AppHost host = new AppHost("U01-refuse");
        StartActivity start = host.launch(StartActivity.class);
        host.run(1200);
        host.click(R.id.pop_sp_no);
        assertTrue(start.isFinishing());
        // No activity is left on top after the refusal, so more than the start screen has closed.
        assertNull(host.top());
    }

    @Test
    public void aSalesmanGoesToTheConsole() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("U01-ywy");
        AppHost.login("ywy01");
        host.launch(StartActivity.class);
        YwyActivity console = host.waitFor(YwyActivity.class, 4000);
        // the console's own calls answer (a refused session would reopen MainActivity)
        for (int t = 0; ; t += 100) {
            try {
                AppHost.text("李强");
                break;
            } catch (AssertionError notYet) {
                if (t >= 6000) {
                    throw notYet;
                }
                host.run(100);
            }
        }
        assertEquals(console, host.top());
    }
}
