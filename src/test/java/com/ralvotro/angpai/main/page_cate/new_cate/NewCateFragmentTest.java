/*
 * Opens MainActivity directly on its category tab by passing 1 in the "current" extra, with the
 * consent already stored. It checks that a category lists its goods and that tapping another
 * category swaps the goods shown.
 */
package com.ralvotro.angpai.main.page_cate.new_cate;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.main.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewCateFragmentTest {

    @Test
    public void categoryTabListsCategoriesAndTheirGoods() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("H03");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 1));
        // Three seconds let both the category list and the first category's goods load.
        host.run(3000);
        assertTrue(AppHost.text("中西成药").isShown());
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
        host.tap("消化系统");
        host.run(1000);
        assertTrue(AppHost.text("蒙脱石散").isShown());
    }
}
