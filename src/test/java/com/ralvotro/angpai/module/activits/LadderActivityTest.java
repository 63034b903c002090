package com.ralvotro.angpai.module.activits;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LadderActivityTest {

    @Test
    public void listsAndSearchesTheLadderPricedGoods() {
        AppHost host = new AppHost("P03");
        AppHost.login("yaodian01");
        host.launch(LadderActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
        assertTrue(AppHost.text("≥50").isShown());
        host.type(R.id.et_in, "奥美");
        host.click(R.id.tv_btn_hunt);
        host.run(1500);
        assertTrue(AppHost.text("奥美拉唑肠溶胶囊").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("感冒灵颗粒"));
    }
}
