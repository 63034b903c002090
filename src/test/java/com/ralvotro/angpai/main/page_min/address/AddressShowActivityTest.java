/*
 * Adds a delivery address from the address screen and makes it the default. It fills in name and
 * phone, picks the region through three successive list pop-ups, adds the street and saves. It
 * then checks the saved line and asks the server which address is now the default.
 */
package com.ralvotro.angpai.main.page_min.address;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressShowActivityTest {

    @Test
    public void addsAnAddressWithItsRegionAndMakesItTheDefault() {
        AppHost host = new AppHost("U12");
        AppHost.login("yaodian02");
        host.launch(AddressShowActivity.class);
        // Waits for the address list to load before checking that the existing entry shows.
        host.run(800);
        AppHost.text("张敏  13800000001");
        host.click(R.id.pages_addr_add);
        host.type(R.id.pages_addr_edit_name, "李四");
        host.type(R.id.pages_addr_edit_phone, "13800000055");
        host.click(R.id.pages_addr_edit_area);
        // Each pass waits for the pop-up to fill and then clicks one row. The three passes (rows
        // 0, 0 and 1) give the 浙江省 杭州市 西湖区 prefix checked after saving.
        for (int position : new int[]{0, 0, 1}) {
            host.run(600);
            AppHost.<ListView>view(R.id.mod_pop_listview).performItemClick(null, position, 0);
        }
        host.type(R.id.pages_addr_edit_detail, "文一路1号");
        host.click(R.id.pages_addr_edit_save);
        host.run(800);
        AppHost.text("浙江省 杭州市 西湖区 文一路1号");
        host.click("设为默认");
        host.run(800);
        // The server's default address must now be the added one, so the 设为默认 tap reached it.
        assertEquals("李四", ((JSONObject) AppHost.api("user/info/deliveryAddress", "")).getString("consignee"));
        AppHost.api("user/info/deliveryAddress", "method=4&deliver_id=2");
    }
}
