/*
 * Types a barcode by hand from the home screen's scanner and checks that a 12-digit code leaves
 * the input screen open, while a 13-digit code closes it with result code 19 and opens the detail
 * of goods 1.
 */
package com.ralvotro.angpai.module.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aTypedBarcodeOpensItsGoodsAndOtherLengthsAreRefused() {
        AppHost host = new AppHost("H06");
        AppHost.login("yaodian01");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // lets the scan beep load
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        host.launch(MainActivity.class);
        host.run(2000);
        host.click(R.id.btn_qr); // the scan button of the home search bar
        host.waitFor(CaptureActivity.class, 2000);
        host.tap("手动输入条形码");
        InCodeActivity in = host.waitFor(InCodeActivity.class, 1000);
        // One digit short of the 13-digit code accepted below.
        host.type(R.id.et_code, "690123456700");
        host.tap("确定");
        assertSame(in, host.top());
        host.type(R.id.et_code, "6901234567001");
        host.tap("确定");
        ShadowActivity result = shadowOf(in);
        // The result is read from the input screen's shadow once it has finished, before
        // GoodsDetailActivity is awaited.
        assertEquals(19, result.getResultCode());
        GoodsDetailActivity detail = host.waitFor(GoodsDetailActivity.class, 3000);
        // goodsId 1 is the goods the 13-digit code is expected to open.
        assertEquals(1, detail.goodsId);
    }
}
