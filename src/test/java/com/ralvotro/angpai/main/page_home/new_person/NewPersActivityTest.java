/*
 * Opens the new-customer page from the home's shortcut and checks that its adapter holds exactly
 * three goods, in order, with 感冒灵颗粒 on screen.
 */
package com.ralvotro.angpai.main.page_home.new_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewPersActivityTest {

    @Test
    public void theHomeEntryOpensTheNewCustomerGoods() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("newPerson");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("新人专享"); // the home's shortcut
        NewPersActivity page = host.waitFor(NewPersActivity.class, 3000);
        host.run(1500);
        List<String> goods = new ArrayList<>();
        // Names are pulled from the adapter's data rather than from views, so goods scrolled off
        // screen still count.
        for (Object g : page.adapter.getData()) goods.add(((Goods) g).name);
        // List.of equality checks both order and count, so an extra, missing or reordered item
        // fails.
        assertEquals(List.of("维生素C片", "感冒灵颗粒", "一次性医用口罩"), goods);
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
    }
}
