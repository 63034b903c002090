package com.ralvotro.angpai.module.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.AppRunner;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.module.order.OrderMangerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(AppRunner.class)
public class InvoiceClickListenerTest {

    /** Opens yaodian01's orders on tab type and returns the invoice button of the order's row. */
    static TextView invoiceButton(AppHost host, int type, String number) {
        AppHost.login("yaodian01");
        MyApp.instance.connectState = 2; // the app was started (StartActivity sets it)
        host.launch(new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("type", type));
        host.run(1500);
        View row = AppHost.text(number);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_btn_9);
    }

    @Test
    public void downloadsTheInvoiceOfACompletedOrder() throws Exception {
        AppHost host = new AppHost("O03");
        TextView button = invoiceButton(host, 4, "DD202501050001");
        assertEquals("下载发票", button.getText().toString());
        button.performClick();
        host.run(1500);
        File pdf = new File(host.top().getCacheDir(), "download/invoice-DD202501050001.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
    }

    @Test
    public void anInvoiceForAnOrderNotYetReceivedIsRefused() {
        AppHost host = new AppHost("O03-apply");
        TextView button = invoiceButton(host, 3, "DD202501090002");
        assertEquals("申请开票", button.getText().toString());
        button.performClick();
        host.click(R.id.base_pop_ok); // 确认为所选订单申请开具发票？
        host.run(1000);
        assertEquals("订单DD202501090002尚未完成，暂不能开票", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((JSONObject) AppHost.api("user/transaction/getOrderItem", "orderNumber=DD202501090002")).getIntValue("invoiceStatus"));
    }
}
