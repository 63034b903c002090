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
        words.newCategoryLabelId = 12;
        host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", "抗生素").putExtra("words", JSON.toJSON(words).toString()));
        host.run(1500);
        host.tap("头孢克肟分散片"); // the row opens its detail
        assertEquals(2, host.waitFor(GoodsDetailActivity.class, 3000).goodsId);
        host.run(2000);
        assertTrue(AppHost.text("头孢克肟分散片").isShown());
        host.tap("收藏");
        host.run(500);
        assertEquals("已收藏", AppHost.<TextView>view(R.id.tv_collect).getText().toString());
        assertTrue(AppHost.api("user/info/myCollectionGoods", "page=1").toString().contains("头孢克肟分散片"));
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
}
