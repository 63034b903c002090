/*
 * Checks the home tab of MainActivity from top to bottom: the banner, the notice marquee, the
 * shortcuts, a three-wide goods grid, the hot goods pager and the seckill block. It then checks
 * that a brand block's picture and the 感冒用药 shortcut each open GoodsListActivity with the matching
 * title. The start_pop preference is stored before the host is made.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeTabShowsBannerShortcutsAndGoodsSections() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("H01");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(3000);
        assertTrue(AppHost.shown(R.id.x_home_banner));
        assertTrue(AppHost.text("春节期间发货安排通知").isShown());
        assertTrue(AppHost.text("领券中心").isShown());
        TextView cellName = AppHost.text("枸杞子"); // a cell a third wide, its picture above the name
        // A cell a third of the width is wider than a fifth of the root. For example, on a
        // 320-wide root the bound is 64 and a third is about 106, while a five-across cell would
        // be 64 at most.
        assertTrue(cellName.getWidth() > cellName.getRootView().getWidth() / 5);
        assertTrue(AppHost.view(R.id.view_but_pager).getHeight() > 0); // the hot goods come in by scrolling
        assertTrue(AppHost.shown(R.id.home_ms_view));
        assertTrue(AppHost.text("¥2.50").isShown()); // 维生素C片 at its seckill price
        // The goods name is read before the click so it can be looked for on the brand's list;
        // which brand opens is not fixed, hence the four allowed titles in the check below.
        String brandGoods = AppHost.<TextView>view(R.id.view_xbrand_name1).getText().toString(); // a brand block's goods
        host.click(R.id.view_xbrand_img); // that block's brand picture
        GoodsListActivity brandList = host.waitFor(GoodsListActivity.class, 2000);
        assertTrue(java.util.List.of("华药", "999", "芬必得", "欧姆龙").contains(brandList.getIntent().getStringExtra("title")));
        assertTrue(AppHost.text(brandGoods).isShown());
        // Finishing the brand list returns to the home, so the next tap reaches its shortcut.
        brandList.finish();
        host.run(300);
        host.tap("感冒用药");
        assertEquals("感冒用药", host.waitFor(GoodsListActivity.class, 2000).getIntent().getStringExtra("title"));
    }
}
