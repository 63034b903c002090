package com.ralvotro.angpai.main.page_home.brand;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewBrandActivityTest {

    @Test
    public void listsAndSearchesTheBrands() {
        AppHost host = new AppHost("P04");
        AppHost.login("yaodian01");
        host.launch(NewBrandActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("华药").isShown());
        host.type(R.id.cop_sear_edt, "芬");
        host.click(R.id.cop_sear_ok);
        host.run(1500);
        assertTrue(AppHost.text("芬必得").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("华药"));
    }
}
