/*
 * Verifies that typing 感冒 into the rebate list's search box and confirming replaces the list: the
 * matching 感冒灵颗粒 appears, and 阿莫西林胶囊, which showed before the search, is gone.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FanliCoudanListActivityTest {

    @Test
    public void searchesTheRebateGoods() {
        AppHost host = new AppHost("M07");
        AppHost.login("yaodian01");
        host.launch(FanliCoudanListActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("阿莫西林胶囊").isShown());
        host.type(R.id.fli_cd_edt, "感冒");
        host.click(R.id.fli_cd_ok);
        host.run(1500);
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
        // AppHost.text fails with an AssertionError when no view shows the text, so this asserts
        // the earlier row has left the list.
        assertThrows(AssertionError.class, () -> AppHost.text("阿莫西林胶囊"));
    }
}
