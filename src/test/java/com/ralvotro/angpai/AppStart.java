package com.ralvotro.angpai;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.ralvotro.angpai.main.page_afront.start.StartActivity;

/**
 * The start command (README): mvn -q test -Dtest=AppStart [-Dconsent=refuse] [-Daccount=ywy01]
 * [-Dseconds=20]. Opens the app as Android would, with the backend stand-in serving, answers the
 * privacy consent and keeps the main looper running; each screen shown is drawn to
 * target/screens/start-*.png (native graphics, so the pictures show the screens' text and images).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        AppHost host = new AppHost("start");
        if (System.getProperty("account") != null) {
            AppHost.login(System.getProperty("account"));
        }
        host.launch(StartActivity.class);
        host.run(1500);
        host.shot();
        if (AppHost.windows().size() > 1) {
            host.click("refuse".equals(System.getProperty("consent")) ? R.id.pop_sp_no : R.id.pop_sp_ok);
        }
        host.run(1000 * Long.getLong("seconds", 10));
        host.shot();
        System.out.println("on screen: " + host.top());
    }
}
