/*
 * Drives the category goods list. listOf builds the launching Intent with a title and a GoodsWords
 * filter written as a JSON string, and tapIn walks a view tree to click whatever entry shows a
 * given label. One test opens category 11, slides open the right-hand filter drawer, picks a maker
 * and confirms, expecting three goods to narrow to one. The other checks that merely listing goods
 * raises no toast.
 */
package com.ralvotro.angpai.main.page_home.goods_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.goods.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the whole list on screen
public class GoodsListActivityTest {

    /**
     * Only newCategoryLabelId is set on the filter, and the other fields keep their defaults; the
     * words extra carries the filter as JSON text, not as a Parcelable.
     */
    static Intent listOf(int category, String title) {
        GoodsWords words = new GoodsWords();
        words.newCategoryLabelId = category;
        return new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", title).putExtra("words", JSON.toJSON(words).toString());
    }

    /** Taps the entry showing text inside panel, as a finger on it would. */
    static void tapIn(View panel, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // the plain label.
        if (panel instanceof TextView && text.contentEquals(((TextView) panel).getText())) {
            View v = panel;
            // The label itself is often not clickable, so the loop climbs to the nearest clickable
            // ancestor, the row; it requires such an ancestor to exist below the root.
            while (!v.isClickable()) {
                v = (View) v.getParent();
            }
            v.performClick();
        } else if (panel instanceof ViewGroup) {
            // The loop does not stop after a hit, so every matching entry in the tree is clicked,
            // not only the first.
            for (int i = 0; i < ((ViewGroup) panel).getChildCount(); i++) {
                tapIn(((ViewGroup) panel).getChildAt(i), text);
            }
        }
    }

    @Test
    public void listsGoodsOfACategoryAndFiltersByManufacturer() {
        AppHost host = new AppHost("H05");
        AppHost.login("yaodian01");
        GoodsListActivity list = host.launch(listOf(11, "感冒用药"));
        host.run(1500);
        assertEquals(3, list.listView.getAdapter().getData().size());
        host.tap("筛选");
        // Runs at most 20 rounds of host.run(50) and stops as soon as the drawer reports open;
        // computeScroll advances the drawer's slide, which would otherwise wait for drawn frames.
        for (int frame = 0; frame < 20 && !list.drawerLayout.isDrawerOpen(Gravity.RIGHT); frame++) {
            list.drawerLayout.computeScroll(); // what each drawn frame does while the drawer slides in
            host.run(50);
        }
        assertTrue(list.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        tapIn(list.findViewById(R.id.fragment_srceen), "华润三九医药股份有限公司"); // the rows show the maker too
        host.tap("确定");
        host.run(1000);
        // Of the three goods in category 11, only 感冒灵颗粒 comes from the chosen maker, so the
        // adapter's data drops to one.
        assertEquals(1, list.listView.getAdapter().getData().size());
        assertEquals("感冒灵颗粒", ((Goods) list.listView.getAdapter().getData().get(0)).name);
    }

    @Test
    public void listingTheGoodsAsksNoMinimumQuantityBeforeOneIsTyped() {
        AppHost host = new AppHost("H05-ladder");
        AppHost.login("yaodian01");
        GoodsListActivity list = host.launch(listOf(11, "感冒用药")); // 感冒灵颗粒's price tiers start at 10
        host.run(1500);
        assertEquals(3, list.listView.getAdapter().getData().size());
        // A null here means no toast appeared at all while listing, so no quantity warning fires
        // before the user types a quantity.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
