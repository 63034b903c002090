package com.ralvotro.angpai.module.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.AppRunner;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.module.order.OrderMangerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(AppRunner.class)
public class InvoiceClickListenerTest {

    @Test
    public void downloadsTheInvoiceOfACompletedOrder() throws Exception {
        AppHost host = new AppHost("O03");
        AppHost.login("yaodian01");
        MyApp.instance.connectState = 2; // the app was started (StartActivity sets it)
        OrderMangerActivity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("type", 4));
        host.run(1500);
        View row = AppHost.text("DD202501050001");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        TextView button = row.findViewById(R.id.tv_btn_9);
        assertEquals("下载发票", button.getText().toString());
        button.performClick();
        host.run(1500);
        File pdf = new File(list.getCacheDir(), "download/invoice-DD202501050001.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
    }
}
