/*
 * Exercises the goods detail screen in a tall configuration. The first test reaches the detail of
 * goods 2 from a category list and toggles the favourite label between 收藏 and 已收藏, with the
 * myCollectionGoods call following each change. It then checks that the history and the title
 * bar's search popup show the goods. The second test opens goods 6, 3 and 8 directly by goodsId,
 * checks that each promotion row, badge or card is drawn, and checks that tapping a row opens the
 * matching zone or list.
 */
package com.ralvotro.angpai.module.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_home.zone_all.ZoneApartActivity;
import com.ralvotro.angpai.main.page_home.diy_room.DiyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the whole list on screen
public class GoodsDetailActivityTest {

    @Test
    public void showsGoodsAndTogglesFavourite() {
        AppHost host = new AppHost("H07");
        AppHost.login("yaodian02");
        GoodsWords words = new GoodsWords();
        // Only the category label id is set; the words object reaches the list as a JSON string
        // under the words extra.
        words.newCategoryLabelId = 12;
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", "抗生素").putExtra("words", JSON.toJSON(words).toString()));
        host.run(1500);
        host.tap("头孢克肟分散片"); // the row opens its detail
        // waitFor returns the new activity, so the id it was opened with can be checked right
        // after the tap.
        assertEquals(2, host.waitFor(GoodsDetailActivity.class, 3000).goodsId);
        host.run(2000);
        assertTrue(AppHost.text("头孢克肟分散片").isShown());
        host.tap("收藏");
        host.run(500);
        assertEquals("已收藏", AppHost.<TextView>view(R.id.tv_collect).getText().toString());
        assertTrue(AppHost.api("user/info/myCollectionGoods", "page=1").toString().contains("头孢克肟分散片"));
        // The label now reads 已收藏, so that text is what must be tapped to remove the favourite.
        host.tap("已收藏");
        host.run(500);
        assertEquals("收藏", AppHost.<TextView>view(R.id.tv_collect).getText().toString());
        assertFalse(AppHost.api("user/info/myCollectionGoods", "page=1").toString().contains("头孢克肟分散片"));
        // the browsing history (I06) holds the goods just seen
        host.click(R.id.gdel_title_ls);
        host.run(1000);
        assertEquals("头孢克肟分散片", AppHost.<TextView>view(R.id.re_ls_name).getText().toString());
        // the search popup of the title bar shows the goods
        host.tap("搜索");
        assertEquals("头孢克肟分散片", AppHost.<TextView>view(R.id.pop_delse_name).getText().toString());
    }

    @Test
    public void promotionRowsShowTheGoodsActivitiesAndOpenTheirZones() {
        AppHost host = new AppHost("H07-promotions");
        AppHost.login("yaodian02");
        // 蒙脱石散: in a group buy and a full gift, and on discount
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 6));
        host.run(2000);
        assertTrue(AppHost.text("今日拼团¥12.80，2盒起拼").isShown());
        assertEquals("消化用药满200送口罩", AppHost.<TextView>view(R.id.dfull_title).getText().toString()); // the 满赠 card
        assertEquals("8", AppHost.<TextView>view(R.id.view_dzk_txt).getText().toString()); // the 打折 badge
        host.tap("购消化系统用药满200元赠一次性医用口罩1袋"); // its row opens the full-gift zone
        host.waitFor(ZoneApartActivity.class, 3000);
        host.run(1500);
        assertTrue(AppHost.text("全场满300送维生素").isShown());
        host.top().finish();
        // 感冒灵颗粒: ladder tiers instead of one price, a bundle row, and its video before the picture
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 3));
        host.run(2000);
        assertTrue(AppHost.view(R.id.gdel_jtj_re).isShown());
        // With ladder tiers the tier block takes the place of the single price view, which must
        // not be shown.
        assertFalse(AppHost.shown(R.id.goods_price_view));
        // 1/2 counts the current media page over all of them: two pages, the first one showing.
        assertEquals("1/2", AppHost.<TextView>view(R.id.view_gdel_num).getText().toString());
        host.tap("去组合套餐专区加购");
        host.waitFor(ZoneApartActivity.class, 3000);
        host.run(1500);
        assertTrue(AppHost.text("感冒组合装").isShown());
        host.top().finish();
        // 维生素C片: its 秒杀 row opens the seckill district
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 8));
        host.run(2000);
        // The row is found by its full text, price and daily hours included, so any change in that
        // text breaks this tap.
        host.tap("限时秒杀¥2.50，每日08:00-22:00");
        host.waitFor(DiyListActivity.class, 3000);
        host.run(1500);
        assertTrue(AppHost.text("一次性医用口罩").isShown());
    }
}
