package com.ralvotro.angpai.main.page_home.goods_list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.goods.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the whole list on screen
public class GoodsListActivityTest {

    static Intent listOf(int category, String title) {
        GoodsWords words = new GoodsWords();
        words.newCategoryLabelId = category;
        return new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", title).putExtra("words", JSON.toJSON(words).toString());
    }

    @Test
    public void listsGoodsOfACategoryAndFiltersByManufacturer() {
        AppHost host = new AppHost("H05");
        AppHost.login("yaodian01");
        GoodsListActivity list = host.launch(listOf(11, "感冒用药"));
        host.run(1500);
        assertEquals(3, list.listView.getAdapter().getData().size());
        host.click(R.id.view_gtop_five);
        list.drawerLayout.openDrawer(Gravity.RIGHT, false); // no frames are drawn here to run the slide-in
        host.run(300);
        list.screenFragment.firstLevelFragment.companyRecycler.getChildAt(0).performClick(); // 华润三九医药股份有限公司
        host.click(R.id.tv_btn_ok);
        host.run(1000);
        assertEquals(1, list.listView.getAdapter().getData().size());
        assertEquals("感冒灵颗粒", ((Goods) list.listView.getAdapter().getData().get(0)).name);
    }
}
