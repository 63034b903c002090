/*
 * Opens the goods information list, searches for 感冒灵 and opens the only match, whose screen shows
 * that item's inspection report title.
 */
package com.ralvotro.angpai.main.page_min.information;

import static org.junit.Assert.assertEquals;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Test
    public void searchesGoodsInformationAndShowsTheBatchReports() {
        AppHost host = new AppHost("I01");
        AppHost.login("yaodian01");
        InformationActivity info = host.launch(InformationActivity.class);
        host.run(1500);
        AppHost.text("阿莫西林胶囊");
        host.type(R.id.info_search_edt, "感冒灵");
        host.click(R.id.info_search_img);
        host.run(1500);
        // The search leaves exactly one item in the list adapter's data.
        assertEquals(1, info.listView.getAdapter().getData().size());
        host.tap("感冒灵颗粒");
        host.run(1500);
        AppHost.text("感冒灵颗粒 检验报告");
    }
}
