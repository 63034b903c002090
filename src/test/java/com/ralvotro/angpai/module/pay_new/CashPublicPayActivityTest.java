package com.ralvotro.angpai.module.pay_new;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.AppRunner;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener;
import com.ralvotro.angpai.module.order.up_von.UpVoncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(AppRunner.class)
public class CashPublicPayActivityTest {

    @Test
    public void uploadsATransferVoucherOnlyWithAPicture() throws Exception {
        AppHost host = new AppHost("C06");
        AppHost.login("zhensuo01");
        MyApp.instance.connectState = 2; // the app was started (StartActivity sets it)
        String number = CashRegisterPayActivityTest.placeOrder(0);
        OrderCommon order = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getOrderItem", "orderNumber=" + number)), OrderCommon.class);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CashPublicPayActivity.class).putExtra("orderCommon", order));
        host.run(1000);
        host.click(R.id.osur_uppz_ok);
        UpVoncherActivity upload = host.waitFor(UpVoncherActivity.class, 3000);
        host.click(R.id.vou_ok); // no picture yet: refused
        host.run(1500);
        assertEquals(0, ((JSONArray) AppHost.api("user/order/getPayImg", "order_id=" + number)).size());
        File picture = new File(upload.getCacheDir(), "voucher.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        new MarqueeItemClickListener(upload, 3).onResult(picked); // what the picture picker hands back
        host.type(R.id.vou_edt, "已转账");
        host.click(R.id.vou_ok);
        host.run(1500);
        assertEquals(1, ((JSONArray) AppHost.api("user/order/getPayImg", "order_id=" + number)).size());
        assertEquals(true, ((JSONObject) AppHost.api("user/transaction/getOrderItem", "orderNumber=" + number)).getBooleanValue("payImgFlag"));
    }
}
