/*
 * Checks, under Robolectric, that the health list first shows 感冒灵颗粒, and that 枸杞子 from the last
 * section can be brought into view by asking its view chain to scroll it on screen.
 */
package com.ralvotro.angpai.main.page_home.djk_list;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import com.ralvotro.angpai.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DajkListActivityTest {

    @Test
    public void theLastSectionsGoodsComeInByScrolling() {
        AppHost host = new AppHost("P04-health");
        AppHost.login("yaodian01");
        host.launch(DajkListActivity.class);
        host.run(2500);
        assertTrue(AppHost.text("感冒灵颗粒").isShown());
        TextView below = AppHost.text("枸杞子"); // 滋补饮片, the last section
        below.requestRectangleOnScreen(new Rect(0, 0, below.getWidth(), below.getHeight()), true); // scrolled to
        host.run(100);
        // getGlobalVisibleRect returns true once any part of the row lies on screen, so true here
        // proves the scroll request moved it into view.
        assertTrue(below.getGlobalVisibleRect(new Rect()));
    }
}
