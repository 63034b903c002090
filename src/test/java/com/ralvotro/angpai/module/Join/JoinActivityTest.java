/*
 * Checks the franchise page for a pharmacy user: after loading, the poster view mod_adv is shown
 * and goodsList is not empty, and tapping the 价格 sort puts 维生素C片 first in goodsList and on screen.
 */
package com.ralvotro.angpai.module.Join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {

    @Test
    public void showsTheFranchisePosterAndGoodsSortedByPrice() {
        AppHost host = new AppHost("W02");
        AppHost.login("yaodian01");
        JoinActivity join = host.launch(JoinActivity.class);
        host.run(3000);
        assertTrue(AppHost.shown(R.id.mod_adv));
        assertTrue(join.goodsList.size() > 0);
        host.tap("价格");
        host.run(1500);
        assertEquals("维生素C片", join.goodsList.get(0).getName());
        AppHost.text("维生素C片");
    }
}
