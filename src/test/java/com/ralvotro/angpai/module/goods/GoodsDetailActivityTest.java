package com.ralvotro.angpai.module.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Test
    public void showsGoodsAndTogglesFavourite() {
        AppHost host = new AppHost("H07");
        AppHost.login("yaodian02");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 2));
        host.run(2000);
        assertTrue(AppHost.text("头孢克肟分散片").isShown());
        host.click(R.id.tv_collect);
        host.run(500);
        assertEquals("已收藏", AppHost.<TextView>view(R.id.tv_collect).getText().toString());
        assertTrue(AppHost.api("user/info/myCollectionGoods", "page=1").toString().contains("头孢克肟分散片"));
        host.click(R.id.tv_collect);
        host.run(500);
        assertEquals("收藏", AppHost.<TextView>view(R.id.tv_collect).getText().toString());
        assertFalse(AppHost.api("user/info/myCollectionGoods", "page=1").toString().contains("头孢克肟分散片"));
        // the browsing history (I06) holds the goods just seen
        host.click(R.id.gdel_title_ls);
        host.run(1000);
        assertEquals("头孢克肟分散片", AppHost.<TextView>view(R.id.re_ls_name).getText().toString());
    }
}
