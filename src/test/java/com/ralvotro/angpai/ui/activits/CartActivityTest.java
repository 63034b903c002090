/*
 * Drives the cart screen under Robolectric as a logged-in user and checks each UI action by
 * reading the cart back through goods/cart/getAllBasketApp. Each test seeds the cart with addCart
 * calls, launches CartActivity or MainActivity, and lets time pass with host.run. It then acts on
 * rows found by goods name. row climbs from a name's text to its RecyclerView item, swipeLeft
 * feeds that item a synthetic drag, line picks one cart line out of the basket reply, and
 * giftCheck reads which drawable a gift row's check mark was built from.
 */
package com.ralvotro.angpai.ui.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import com.ralvotro.angpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    /** The cart row showing name. */
    static View row(String name) {
        // Climbs the parents until reaching the direct child of a RecyclerView, the item view that
        // holds the row's buttons. A text outside any RecyclerView makes the loop run off the top
        // of the hierarchy and fail.
        View v = AppHost.text(name);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A finger sliding from the right edge of the row to its middle. */
    static void swipeLeft(View swipe) {
        // Every event shares down time t and the event times step 50 ms apart. With a width W the
        // finger goes down at W-5, moves to W-5-W/4 and then W-5-W/2, and lifts at W/2. For
        // example, W=400 gives 395, 295 and 195, with the lift at 200, all at half the row's
        // height.
        long t = android.os.SystemClock.uptimeMillis();
        int y = swipe.getHeight() / 2;
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, swipe.getWidth() - 5, y, 0));
        for (int step = 1; step <= 2; step++) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * step, android.view.MotionEvent.ACTION_MOVE, swipe.getWidth() - 5 - step * swipe.getWidth() / 4, y, 0));
        }
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, swipe.getWidth() / 2, y, 0));
    }

    static JSONObject line(int goodsId) {
        // Serializes the API reply and parses it again into a JSONObject, then reads only the
        // first shop group's own list. An empty basket fails here instead of returning null.
        for (Object o : JSON.parseObject(JSON.toJSONString(AppHost.api("goods/cart/getAllBasketApp", "keywords="))).getJSONArray("list").getJSONObject(0).getJSONArray("list")) {
            // The line's id is the goods id, and the first match wins.
            if (((JSONObject) o).getIntValue("id") == goodsId) {
                return (JSONObject) o;
            }
        }
        // null means the goods is not in the first group, which the delete test checks for.
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text and pictures take their real sizes
    public void showsTheCartChangesAQuantitySelectsAndDeletes() {
        AppHost host = new AppHost("C01");
        AppHost.login("zhensuo01");
        AppHost.api("goods/cart/addCart", "goodsId=1&number=2");
        AppHost.api("goods/cart/addCart", "goodsId=8&number=5");
        // The quantity is read back rather than assumed to be 2, so lines left over from earlier
        // calls don't break the +1 check.
        double before = line(1).getDoubleValue("number");
        host.launch(CartActivity.class);
        host.run(1500);
        assertEquals(1, ((android.widget.TextView) row("阿莫西林胶囊").findViewById(R.id.tv_model)).getLineCount()); // the spec under the name
        row("阿莫西林胶囊").findViewById(R.id.iv_btn_add).performClick();
        host.run(2000);
        // One tap on plus must raise the server's quantity by exactly one. The 0.01 delta only
        // covers the number being read as a double.
        assertEquals(before + 1, line(1).getDoubleValue("number"), 0.01);
        row("阿莫西林胶囊").findViewById(R.id.check_0).performClick();
        host.run(800);
        // The line starts ticked, so one tap must have sent selection 0.
        assertEquals(0, line(1).getIntValue("selection"));
        View swipe = row("阿莫西林胶囊").findViewById(R.id.ll_swipe);
        swipeLeft(swipe);
        // The row must scroll left by exactly the delete button's width, so a drag that stops
        // short of opening it, or one that overshoots, fails here.
        assertEquals(swipe.findViewById(R.id.tv_delete).getWidth(), swipe.getScrollX()); // 删除 slid into view
        swipe.findViewById(R.id.tv_delete).performClick();
        host.run(1000);
        // Goods 8 stays in the cart, so group 0 still exists and line can answer null instead of
        // failing.
        assertEquals(null, line(1));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // both lines on screen
    public void twoLinesRaisedOneAfterTheOtherBothReachTheCart() {
        AppHost host = new AppHost("C01-two-lines");
        AppHost.login("zhensuo01");
        AppHost.api("goods/cart/addCart", "goodsId=1&number=2");
        AppHost.api("goods/cart/addCart", "goodsId=8&number=5");
        double first = line(1).getDoubleValue("number");
        double second = line(8).getDoubleValue("number");
        host.launch(CartActivity.class);
        host.run(1500);
        row("阿莫西林胶囊").findViewById(R.id.iv_btn_add).performClick();
        row("维生素C片").findViewById(R.id.iv_btn_add).performClick(); // within the first one's 800 ms
        // Both pending updates get time to land. If the second tap drops or overwrites the first
        // one's change, one of the asserts below fails.
        host.run(4000);
        assertEquals(first + 1, line(1).getDoubleValue("number"), 0.01);
        assertEquals(second + 1, line(8).getDoubleValue("number"), 0.01);
    }

    @Test
    public void aQuantityCannotBeRaisedPastTheStock() {
        AppHost host = new AppHost("C01-stock");
        AppHost.login("zhensuo01");
        Object cart = AppHost.api("goods/cart/getAllBasketApp", "keywords=");
        if (cart != null) { // empty the cart so that the line shows first
            // delBasket gets the first group's line list as JSON text, URL-encoded as UTF-8 so
            // that its brackets and quotes survive the form body.
            AppHost.api("goods/cart/delBasket", "list=" + java.net.URLEncoder.encode(JSON.parseObject(JSON.toJSONString(cart))
                    .getJSONArray("list").getJSONObject(0).getString("list"), java.nio.charset.StandardCharsets.UTF_8));
        }
        AppHost.api("goods/cart/addCart", "goodsId=12&number=1");
        double stock = line(12).getDoubleValue("stock");
        // A type=1 update sets the quantity to the whole stock, leaving no room for the next plus
        // tap. stock is a double, so it goes out as text such as "50.0".
        AppHost.api("goods/cart/updateGoodsCart", "goodsId=12&type=1&number=" + stock);
        host.launch(CartActivity.class);
        host.run(1500);
        View row = row("枸杞子");
        row.findViewById(R.id.iv_btn_add).performClick();
        host.run(2000);
        assertEquals(stock, line(12).getDoubleValue("number"), 0.01);
        // The field is expected to show the whole number, so the (int) cast turns 50.0 into "50".
        assertEquals(String.valueOf((int) stock), ((android.widget.TextView) row.findViewById(R.id.et_num_in)).getText().toString());
    }

    @Test
    public void theCartTabOfAnEmptyCartOffersGoods() {
        AppHost host = new AppHost("C01-empty");
        // The assertion that the empty view shows relies on yaodian02's cart holding nothing.
        AppHost.login("yaodian02");
        host.launch(com.ralvotro.angpai.main.MainActivity.class);
        host.run(1500);
        host.tap("购物车");
        // Polls in 100 ms steps for up to 5 s until tjbut_title_re is shown and holds children. If
        // that never happens the loop just ends and the text lookup below fails.
        for (int t = 0; t < 5000 && !(AppHost.shown(R.id.tjbut_title_re)
                && AppHost.<android.view.ViewGroup>view(R.id.tjbut_title_re).getChildCount() > 0); t += 100) {
            host.run(100);
        }
        assertTrue(AppHost.view(R.id.cart_emp_view).isShown());
        // The lookup is itself the check: AppHost.text throws an AssertionError when nothing shows
        // the text, as the assertThrows calls in these tests rely on.
        AppHost.text("热销商品");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // the gift rows below the lines on screen
    public void aReachedFullGiftOffersItsGiftAndTheSeckillTabKeepsTheSeckillLines() {
        AppHost host = new AppHost("C01-promotions");
        AppHost.login("yaodian01"); // holds the coupon 满100减10, good on all goods
        AppHost.api("goods/cart/addCart", "goodsId=6&number=14"); // 214.20 of the 满200 gift's goods
        AppHost.api("goods/cart/addCart", "goodsId=12&number=3");
        AppHost.api("goods/cart/addCart", "goodsId=3&number=2&type=5"); // at the zone's special price 9.90
        AppHost.api("goods/cart/addCart", "goodsId=8&number=3&type=2"); // a seckill line, not chosen
        // Unticks the seckill line by goods id and type, so only the other three lines count
        // toward the totals asserted below.
        AppHost.api("goods/cart/updateSelect", "list=[{\"goodsId\":8,\"type\":2,\"selection\":0}]");
        host.launch(CartActivity.class);
        host.run(1500);
        // 330.00 chosen: the whole shop's 满300 gift shows as the banner, each gift reached as a row
        assertEquals("全场购满300元赠维生素C片或复合维生素B片2盒（任选一种）", AppHost.<android.widget.TextView>view(R.id.view_abcart_mztxt).getText().toString());
        String youhui = AppHost.<android.widget.TextView>view(R.id.view_abcart_yhtip).getText().toString();
        assertTrue(youhui, youhui.contains("特价/秒杀优惠") && youhui.contains("2.60")); // (11.20 - 9.90) x 2
        assertEquals("可用券金额 330", AppHost.<android.widget.TextView>view(R.id.tv_couprice).getText().toString());
        host.tap("选择赠品"); // the first gift row
        assertEquals("消化用药满200送口罩", AppHost.<android.widget.TextView>view(R.id.tv_pop_title).getText().toString());
        host.tap("一次性医用口罩 10只/袋");
        host.click(R.id.btn_confirm);
        assertEquals("修改赠品", AppHost.<android.widget.TextView>view(R.id.tv_select_gift).getText().toString());
        // the 秒杀 tab keeps the seckill line only
        AppHost.touch(((android.view.ViewGroup) AppHost.view(R.id.view_abcart_re)).getChildAt(1));
        host.run(1500);
        // Goods 8, shown as 维生素C片, is the only seckill line, so the ticked goods such as 蒙脱石散 must
        // be absent from this tab.
        assertTrue(AppHost.text("维生素C片").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("蒙脱石散"));
    }

    /** The check mark's picture of the pool gift showing name. */
    static int giftCheck(String name) {
        // Reads, through the Robolectric shadow, the resource id the check mark's drawable was
        // created from, so it can be compared with R.drawable ids.
        return shadowOf(((android.widget.ImageView) row(name).findViewById(R.id.cart_zpitem_check)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theGiftPoolUnfoldsAndKeepsTheTickedGiftAfterARefresh() {
        AppHost host = new AppHost("C01-pool");
        AppHost.login("zhensuo01");
        AppHost.api("goods/cart/addCart", "goodsId=10&number=2"); // 50.00 of the 体温计买赠's goods
        host.launch(CartActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("已满50元，可任选一种赠品").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("暂无库存")); // the thermometer is in stock
        assertThrows(AssertionError.class, () -> AppHost.text("维生素C片")); // folded, nothing picked
        host.tap("展开");
        assertTrue(AppHost.text("收起").isShown());
        assertEquals(R.drawable.icon_cart_zp_check_no, giftCheck("维生素C片"));
        row("维生素C片").findViewById(R.id.cart_zpitem_check).performClick();
        host.run(1500);
        // the cart opened again keeps the pool unfolded and the gift ticked
        host.top().finish();
        host.run(300);
        host.launch(CartActivity.class);
        host.run(1500);
        assertTrue(AppHost.text("收起").isShown());
        assertEquals(R.drawable.icon_cart_zp_check_ok, giftCheck("维生素C片"));
        assertEquals(R.drawable.icon_cart_zp_check_no, giftCheck("一次性医用口罩"));
        host.tap("收起"); // folded, the pool shows the picked gift only
        assertTrue(AppHost.text("维生素C片").isShown());
        assertThrows(AssertionError.class, () -> AppHost.text("一次性医用口罩"));
    }

}
