package com.ralvotro.angpai.module.hunt_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuntNewActivityTest {

    @Test
    public void searchingAWordOrTappingAHotWordListsMatchingGoodsAndAnEmptySearchStays() {
        AppHost host = new AppHost("H04");
        AppHost.login("yaodian01");
        HuntNewActivity hunt = host.launch(HuntNewActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("感冒灵").isShown());
        assertTrue(AppHost.view(R.id.rhb_list_re).getGlobalVisibleRect(new Rect())); // 热销趋势's goods under its title row
        android.view.ViewGroup tabs = AppHost.view(R.id.view_bang_top_re);
        assertEquals(3, tabs.getChildCount()); // the three rank tabs side by side, each on screen
        for (int i = 0; i < 3; i++) assertTrue(tabs.getChildAt(i).getGlobalVisibleRect(new Rect()));
        assertTrue(AppHost.view(R.id.rhb_msg).getTop() >= AppHost.view(R.id.rhb_yxname).getBottom()); // the maker under the name
        AppHost.touch(AppHost.text("查看更多"));
        host.waitFor(GoodsListActivity.class, 3000).finish();
        host.run(300);
        host.click(R.id.mod_hunt_ok);
        assertSame(hunt, host.top());
        host.type(R.id.mod_hunt_edit, "胶囊");
        host.run(1000);
        host.click(R.id.mod_hunt_ok);
        GoodsListActivity list = host.waitFor(GoodsListActivity.class, 3000);
        host.run(1500);
        assertEquals(4, list.listView.getAdapter().getData().size());
        for (Object goods : list.listView.getAdapter().getData()) {
            assertTrue(((Goods) goods).name.contains("胶囊"));
        }
        host.launch(HuntNewActivity.class);
        host.run(1500);
        host.tap("布洛芬"); // a hot word
        list = host.waitFor(GoodsListActivity.class, 3000);
        host.run(1500);
        assertTrue(AppHost.text("布洛芬").isShown()); // the list's title
        assertEquals(1, list.listView.getAdapter().getData().size());
        assertEquals("布洛芬缓释胶囊", ((Goods) list.listView.getAdapter().getData().get(0)).name);
    }
}
