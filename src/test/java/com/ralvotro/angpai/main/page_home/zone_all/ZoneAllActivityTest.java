/*
 * Covers the zone screens. ZoneAllActivity opens for zone 1, and its 领券专区 tab moves the pager to
 * page 1. ZoneApartActivity, opened directly with a ZoneTitleBean or from a home entry, hosts a
 * fragment whose menus each list only their own goods. The special zone test also adds a goods to
 * the cart and checks the cart price through SeckillActivityTest.price.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.activits.SeckillActivityTest;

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
        // Clicking the label's parent, the tab, must switch the pager to index 1, the second page.
        assertEquals(1, ((ZoneAllActivity) host.top()).pager.getCurrentItem());
    }

    @Test
    public void theSpecialZoneListsItsMenusGoodsAtZonePricesIntoTheCart() {
        AppHost host = new AppHost("P01-special");
        AppHost.login("yaodian01");
        ZoneTitleBean zone = new ZoneTitleBean();
        zone.id = 1;
        // Besides the id, url is set to specialZone here, unlike the first test, and the bean goes
        // under the ZoneTitleBean key.
        zone.url = "specialZone";
        host.launch(new Intent(RuntimeEnvironment.getApplication(), ZoneApartActivity.class).putExtra("ZoneTitleBean", zone));
        host.run(2000);
        // the first menu, 感冒特价: its goods at its prices, nothing else
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
        assertTrue(AppHost.text("¥9.90").isShown());
        // Goods of other menus must be absent, so the list holds only the current menu's goods.
        assertThrows(AssertionError.class, () -> AppHost.text("电子体温计"));
        host.tap("器械特价");
        host.run(1500);
        assertThrows(AssertionError.class, () -> AppHost.text("感冒灵颗粒"));
        assertTrue(AppHost.text("¥22.00").isShown());
        // The add click is followed by a cart price check, so the added goods must carry the 22.00
        // shown above.
        host.click(R.id.regmn_add_view);
        host.run(1000);
        // SeckillActivityTest.price(10), a helper shared from another test class, must return
        // 22.0, the zone price just shown.
        assertEquals(22.0, SeckillActivityTest.price(10), 0.001);
    }

    @Test
    public void theGiftZoneOpensFromTheHomeAndListsEachGiftTypesGoods() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("P01-gift");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("买赠专区"); // the home's entry
        ZoneApartActivity zone = host.waitFor(ZoneApartActivity.class, 2000);
        host.run(1500);
        // The zone's content is the fragment in zone_apart_frame; the cast also checks that the
        // gift zone got an MzZoneFragment.
        MzZoneFragment page = (MzZoneFragment) zone.getSupportFragmentManager().findFragmentById(R.id.zone_apart_frame);
        // the first menu, 满200送口罩: the goods of the 消化用药 gift
        assertTrue(AppHost.text("蒙脱石散").isShown());
        // The first gift has two goods, and 蒙脱石散 is one of them.
        assertEquals(2, page.listView.getAdapter().getData().size());
        assertThrows(AssertionError.class, () -> AppHost.text("阿莫西林胶囊"));
        // the whole shop's gift counts every goods
        host.tap("满300送维生素");
        host.run(1500);
        assertTrue(AppHost.text("阿莫西林胶囊").isShown());
        // The shop-wide gift lists all 12 goods, so the same fragment's adapter grows from 2 to 12
        // after the menu switch.
        assertEquals(12, page.listView.getAdapter().getData().size());
    }

    @Test
    public void theDiyZoneOpensFromTheHomeAndListsEachMenusGoods() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("P01-diy");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("家庭常备"); // the home's entry
        ZoneApartActivity zone = host.waitFor(ZoneApartActivity.class, 2000);
        host.run(1500);
        // The diy entry must host a DefaultZoneFragment; instanceof is false for null too, so a
        // missing fragment also fails.
        assertTrue(zone.getSupportFragmentManager().findFragmentById(R.id.zone_apart_frame) instanceof DefaultZoneFragment);
        // the first menu, 维生素: the goods it names
        assertTrue(AppHost.text("维生素C片").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("电子体温计"));
        host.tap("家用器械");
        host.run(1500);
        assertTrue(AppHost.text("电子体温计").isShown());
        // Switching menus must replace the list, so the first menu's goods disappear.
        assertThrows(AssertionError.class, () -> AppHost.text("维生素C片"));
    }

    @Test
    public void theComboZoneOpensFromTheHomeWithItsFullGiftsAndBundles() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("P01-combo");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("组合套餐"); // the home's entry
        host.waitFor(ZoneApartActivity.class, 2000);
        host.run(1500);
        // the first menu, 组合满赠: the full-gift activities
        assertTrue(AppHost.text("消化用药满200送口罩").isShown());
        // Each combo menu shows its own kind: 组合满赠 lists full-gift activities, and 组合购, tapped
        // here, lists bundles.
        host.tap("组合购");
        host.run(1500);
        assertTrue(AppHost.text("感冒组合装").isShown());
    }
}
