/*
 * Checks that each tab of the promotion page, under the banner pager, lists only its label's
 * goods. The first tab shows 感冒灵颗粒 but not an unlabelled item, and switching to 器械特价 shows 电子体温计.
 */
package com.ralvotro.angpai.main.page_home.prom;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewPromActivityTest {

    @Test
    public void eachPromotionTabListsOnlyItsLabelsGoodsUnderTheBanner() {
        AppHost host = new AppHost("P01-prom");
        AppHost.login("yaodian01");
        host.launch(NewPromActivity.class);
        host.run(2500);
        assertTrue(AppHost.text("感冒特价").isShown());
        // A positive height means the banner pager was laid out with content rather than
        // collapsed.
        assertTrue(AppHost.view(R.id.prom_pager).getHeight() > 0);
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("阿莫西林胶囊")); // in no label
        host.tap("器械特价");
        host.run(1500);
        assertTrue(AppHost.text("电子体温计").isShown());
    }
}
