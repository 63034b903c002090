/*
 * Registers a new store across three screens: the phone and its SMS code on the first; the
 * account, password, names, area and address on the second; and skipping the qualifications on the
 * third, which leads to MainActivity. The result is checked through user/info/userInfo, whose
 * business_name must equal the name typed.
 */
package com.ralvotro.angpai.main.page_afront.register;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Register1ActivityTest {

    @Test
    public void registersAStoreWithAnSmsCodeAndSkipsTheQualifications() {
        AppHost host = new AppHost("U06");
        host.launch(Register1Activity.class);
        host.type(R.id.pages_reg_phone, "13800000066");
        host.click(R.id.pages_reg_send);
        host.run(800);
        host.type(R.id.pages_reg_code, AppHost.server().smsCode("13800000066"));
        host.click(R.id.pages_reg_next);
        host.waitFor(Register2Activity.class, 3000);
        host.type(R.id.pages_reg_account, "yaodian66");
        host.type(R.id.pages_reg_pass, "abc123");
        host.type(R.id.pages_reg_pass2, "abc123");
        host.type(R.id.pages_reg_name, "新开大药房");
        host.type(R.id.pages_reg_legal, "赵六");
        host.click(R.id.pages_reg_area);
        // The area control opens mod_pop_listview three times in a row; each pass waits 600 ms for
        // the next list to appear, then clicks the items at positions 0, 0 and then 1.
        for (int position : new int[]{0, 0, 1}) {
            host.run(600);
            AppHost.<ListView>view(R.id.mod_pop_listview).performItemClick(null, position, 0);
        }
        host.type(R.id.pages_reg_address, "文三路8号");
        host.click(R.id.pages_reg_submit);
        host.waitFor(Register3Activity.class, 3000);
        host.run(800);
        host.click(R.id.pages_reg_skip);
        host.waitFor(MainActivity.class, 5000);
        assertEquals("新开大药房", ((JSONObject) AppHost.api("user/info/userInfo", "")).getJSONObject("user_info").getString("business_name"));
    }
}
