/*
 * Covers the search screen. The first test checks the hot list and rank tab layout, that 查看更多
 * opens a goods list, and that searching with an empty box keeps HuntNewActivity on top. It then
 * checks that searching 胶囊 or tapping the hot word 布洛芬 opens GoodsListActivity with matching
 * goods. The second test types 维生素, waits for the hint list, reads its rows in order as name or
 * name/maker, and taps a category keyword to list that category's goods.
 */
package com.ralvotro.angpai.module.hunt_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        // Comparing top with bottom checks the vertical order; the two views may touch, as >=
        // allows.
        assertTrue(AppHost.view(R.id.rhb_msg).getTop() >= AppHost.view(R.id.rhb_yxname).getBottom()); // the maker under the name
        AppHost.touch(AppHost.text("查看更多"));
        host.waitFor(GoodsListActivity.class, 3000).finish();
        host.run(300);
        // The box is still empty here, so this click must not open a list; assertSame checks that
        // the same instance stays on top.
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

    @Test
    @Config(qualifiers = "h1200dp") // the whole hint list on screen
    public void typingAWordShowsItsThreeHintGroupsAndTappingAHintListsItsGoods() {
        AppHost host = new AppHost("H04-hints");
        AppHost.login("yaodian01");
        host.launch(HuntNewActivity.class);
        host.run(1000);
        host.type(R.id.mod_hunt_edit, "维生素");
        // Polls in 100 ms steps up to 5000 ms and leaves early once hunt_re is shown, so a slow
        // hint answer does not fail the reads below.
        for (int t = 0; t < 5000 && !AppHost.shown(R.id.hunt_re); t += 100) host.run(100); // each hint request waits 600 ms for newer typing
        ViewGroup hints = AppHost.view(R.id.hunt_re);
        List<String> rows = new ArrayList<>();
        View category = null;
        for (int i = 0; i < hints.getChildCount(); i++) {
            View row = hints.getChildAt(i);
            // A row that has a tv_name is read from it, and any other row from tv_content, so each
            // row gives one name string.
            TextView name = row.findViewById(row.findViewById(R.id.tv_name) != null ? R.id.tv_name : R.id.tv_content);
            TextView maker = row.findViewById(R.id.tv_company);
            // A maker is appended after a slash only when tv_company exists and is not empty, so
            // 维生素C片 with its maker becomes 维生素C片/ followed by the maker's name.
            rows.add(name.getText() + (maker == null || maker.length() == 0 ? "" : "/" + maker.getText()));
            // The row named 维生素矿物质 is kept to be touched later; if no row matches, category stays
            // null.
            if (name.getText().toString().equals("维生素矿物质")) category = name;
        }
        assertEquals(List.of("药品名", "维生素C片/东北制药集团沈阳第一制药有限公司", "复合维生素B片/华中药业股份有限公司",
                "厂家名", "东北制药集团沈阳第一制药有限公司", "华中药业股份有限公司", "关键词", "维生素C", "维生素矿物质"), rows);
        AppHost.touch(category); // a category's name among the keywords
        host.run(300);
        GoodsListActivity list = host.waitFor(GoodsListActivity.class, 3000);
        host.run(1500);
        List<String> goods = new ArrayList<>();
        for (Object g : list.listView.getAdapter().getData()) goods.add(((Goods) g).name);
        assertEquals(List.of("维生素C片", "复合维生素B片"), goods);
    }
}
