package com.ralvotro.angpai.main.page_home.prom;

import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewPromActivityTest {

    @Test
    public void thePromotionPageListsItsFirstZonesGoodsUnderTheBanner() {
        AppHost host = new AppHost("P01-prom");
        AppHost.login("yaodian01");
        host.launch(NewPromActivity.class);
        host.run(2500);
        assertTrue(AppHost.text("冬季专区").isShown());
        assertTrue(AppHost.view(R.id.prom_pager).getHeight() > 0);
        assertTrue(AppHost.text("阿莫西林胶囊").isShown());
    }
}
