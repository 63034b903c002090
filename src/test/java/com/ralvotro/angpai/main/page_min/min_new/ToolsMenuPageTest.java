package com.ralvotro.angpai.main.page_min.min_new;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.means.MeansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsMenuPageTest {

    @Test
    public void showsTheAssetsAndOpensMyAssetsFromTheToolsMenu() {
        AppHost host = new AppHost("M01");
        AppHost.login("yaodian01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 5));
        host.run(2500);
        assertTrue(AppHost.text("¥500.00\n余额").isShown());
        View item = AppHost.text("¥500.00\n余额");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        host.run(300);
        host.waitFor(MeansActivity.class, 3000);
    }
}
