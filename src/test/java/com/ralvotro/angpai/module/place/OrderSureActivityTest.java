/*
 * Walks the cart through the order-confirmation screen in four promotion cases, checking both the
 * totals shown there and the order the server records. Each case logs in, fills the cart, submits
 * from the cart, dismisses the unclaimed-coupon reminder with 直接结算, asserts on the screen and then
 * taps 提交订单, which lands on the cashier. The first entry of getGoodsOrderList with type 1 is taken
 * as the order just placed. The cases cover a shop-wide coupon, a reached gift with an activity
 * discount and a referral code, the 加价购 add-on area, and category coupons.
 */
package com.ralvotro.angpai.module.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.AppHost;
import org.robolectric.RobolectricTestRunner;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.exchange.ExcListActivity;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.module.order.OrderDetailActivity;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;
import com.ralvotro.angpai.ui.activits.CartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderSureActivityTest {

    @Test
    public void settlesTheCartAndPlacesAnUnpaidOrderWithTheCoupon() {
        AppHost host = new AppHost("C02");
        AppHost.login("yaodian01"); // holds the coupon 满100减10
        AppHost.api("goods/cart/addCart", "goodsId=3&number=10");
        host.launch(CartActivity.class);
        host.run(1500);
        host.click(R.id.tv_btn_submit);
        host.click("直接结算"); // the unclaimed-coupon reminder
        host.waitFor(OrderSureActivity.class, 3000);
        host.run(1000);
        assertThrows(AssertionError.class, () -> AppHost.text("暂无库存")); // the goods is in stock
        assertTrue(AppHost.text("- ¥10.00").isShown()); // the coupon's row
        // 10 of goods 3 at the ≥10 tier price make 105.00; the 10 freight and the 10 coupon
        // cancel, so the screen and payableAmount both show 105.
        assertEquals("¥105.00", AppHost.<TextView>view(R.id.tv_pay_sum).getText().toString());
        host.tap("提交订单");
        host.waitFor(CashRegisterPayActivity.class, 3000);
        JSONObject order = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getGoodsOrderList", "type=1&page=1")))
                .getJSONArray("list").getJSONObject(0);
        // payment 0 shows the order is stored unpaid even though the cashier has opened.
        assertEquals(0, order.getIntValue("payment"));
        assertEquals(10.5 * 10 + 10 - 10, order.getDoubleValue("payableAmount"), 0.01); // goods at the ≥10 tier, freight, coupon
    }

    @Test
    public void offersTheReachedGiftsAndTheActivityDiscountAndKeepsTheReferralCode() {
        AppHost host = new AppHost("C02-promotions");
        AppHost.login("yaodian01");
        AppHost.api("goods/cart/addCart", "goodsId=6&number=14"); // 214.20, on an 8折 activity
        AppHost.api("goods/cart/addCart", "goodsId=12&number=3"); // 310.20 in all: 满300 reached
        host.launch(CartActivity.class);
        host.run(1500);
        host.click(R.id.tv_btn_submit);
        host.click("直接结算");
        host.waitFor(OrderSureActivity.class, 3000);
        host.run(1000);
        // The tip names the reached promotion by its title; 310.20 clears its 300 threshold.
        assertEquals("已满足「全场满300送维生素」，可在满赠中选择赠品", AppHost.<TextView>view(R.id.sure_tip_msg).getText().toString());
        assertTrue(AppHost.text("蒙脱石散 8折").isShown()); // 活动优惠, the activity saving most
        assertTrue(AppHost.text("- ¥42.84").isShown()); // 20% of 214.20
        // 310.20 − 42.84 = 267.36, so the coupon deduction and the freight cancel out.
        assertEquals("¥267.36", AppHost.<TextView>view(R.id.tv_pay_sum).getText().toString()); // less the coupon, plus freight
        host.tap("全场满300送维生素"); // its gifts to pick from
        host.tap("复合维生素B片 x2");
        // mod_pop_ok confirms the gift picked in the pop, after which the gift shows with its
        // quantity on the screen.
        host.click(R.id.mod_pop_ok);
        assertTrue(AppHost.text("复合维生素B片 x2").isShown());
        // the 推荐人 row stays hidden (OrderSureActivity hides it); its field is what the order sends
        host.top().<android.widget.EditText>findViewById(R.id.et_recommend).setText("TJ8899");
        host.tap("提交订单");
        host.waitFor(CashRegisterPayActivity.class, 3000);
        String number = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getGoodsOrderList", "type=1&page=1")))
                .getJSONArray("list").getJSONObject(0).getString("orderNumber");
        // The detail is opened from the order number so that the referral code is read back from
        // what the server stored, not from the hidden field.
        OrderDetailActivity.start(host.top(), number);
        host.waitFor(OrderDetailActivity.class, 3000);
        host.run(1500);
        assertTrue(AppHost.text("TJ8899").isShown()); // the 推荐码 row
    }

    @Test
    public void theAddOnAreaOffersItsGoodsAtTheAddOnPriceOnceTheOrderReachesItsThreshold() {
        // start_pop is stored as ok before MainActivity starts, as in the other tests here that
        // launch it.
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        AppHost host = new AppHost("P05");
        AppHost.login("yaodian02");
        host.launch(MainActivity.class);
        host.run(3000);
        host.tap("换购活动"); // the home's shortcut
        ExcListActivity area = host.waitFor(ExcListActivity.class, 3000);
        host.run(1500);
        List<String> names = new ArrayList<>();
        for (Object g : area.goodsView.getAdapter().getData()) names.add(((Goods) g).name);
        // The add-on area must list exactly these two goods, in this order.
        assertEquals(List.of("阿莫西林胶囊", "头孢克肟分散片"), names); // the goods the 加价购 counts
        host.tap("头孢克肟分散片");
        host.waitFor(GoodsDetailActivity.class, 3000);
        host.run(2000);
        assertTrue(AppHost.text("购阿莫西林胶囊、头孢克肟分散片满100元，可加价购复合维生素B片¥2.00/瓶、一次性医用口罩¥3.00/袋").isShown());
        // 5 units come to 94.00, below the 100 threshold in the offer text, so the confirmation
        // must show no add-on card.
        host.type(R.id.et_num_in, "5"); // 94.00, below the threshold
        host.click(R.id.gdel_ok);
        host.run(1000);
        host.click(R.id.tv_cart);
        host.run(1500);
        host.click(R.id.tv_btn_submit);
        host.click("直接结算");
        host.waitFor(OrderSureActivity.class, 3000);
        host.run(1000);
        assertFalse(AppHost.shown(R.id.sure_addg_view)); // no 加价购 card
        host.top().finish(); // back to the cart
        host.run(1000);
        // The climb stops at the nearest ancestor holding the + button, which is this goods' cart
        // line.
        View row = AppHost.text("头孢克肟分散片");
        while (row.findViewById(R.id.iv_btn_add) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_btn_add).performClick(); // 10, its middle pack being 5: 188.00
        host.run(2000);
        host.click(R.id.tv_btn_submit);
        host.click("直接结算");
        host.waitFor(OrderSureActivity.class, 3000);
        host.run(1000);
        // 188.00 now clears the 100 threshold, so the 加价购 card appears.
        assertTrue(AppHost.text("加价购").isShown());
        assertEquals("¥188.00", AppHost.<TextView>view(R.id.tv_pay_sum).getText().toString()); // less 满100减10, with freight
        View offer = AppHost.text("复合维生素B片");
        while (offer.findViewById(R.id.iv_add) == null) offer = (View) offer.getParent();
        // One + on the vitamin B offer adds a single unit at its 2.00 add-on price.
        offer.findViewById(R.id.iv_add).performClick();
        host.run(1500);
        assertEquals("¥190.00", AppHost.<TextView>view(R.id.tv_pay_sum).getText().toString()); // one at 2.00
        host.tap("提交订单");
        host.waitFor(CashRegisterPayActivity.class, 3000);
        String number = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getGoodsOrderList", "type=1&page=1")))
                .getJSONArray("list").getJSONObject(0).getString("orderNumber");
        JSONObject line = JSON.parseArray(JSON.toJSONString(AppHost.api("user/transaction/goods", "orderNumber=" + number))).getJSONObject(1);
        // The add-on is the order's second line: goods 9, one unit, price 2.00. List.equals
        // compares boxed values by type as well as value, so the literals are 9 as an Integer and
        // 1.0 and 2.0 as Doubles.
        assertEquals(List.of(9, 1.0, 2.0), List.of(line.getIntValue("id"), line.getDoubleValue("number"), line.getDoubleValue("price")));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // the pop's rows all on screen
    public void thePickedCategoryCouponsComeOffTheirGoodsAndTheOrder() {
        AppHost host = new AppHost("C02-coupons");
        AppHost.login("yaodian02"); // holds 满100减10 (whole shop), 满50减5 (goods 10, 11) and 满10减2 (goods 6, 7), the two stackable
        AppHost.api("goods/cart/addCart", "goodsId=10&number=2"); // 50.00
        AppHost.api("goods/cart/addCart", "goodsId=7&number=10"); // 99.00, its middle pack
        host.launch(MainActivity.class);
        host.run(1500);
        host.tap("购物车");
        host.run(1500); // the cart's lines and its unclaimed-coupon reminder come in
        host.click(R.id.tv_btn_submit);
        host.click("直接结算");
        host.waitFor(OrderSureActivity.class, 3000);
        host.run(1000);
        // Goods 10 make 50.00 and goods 7 make 99.00, 149.00 in all; the 10 coupon and the 10
        // freight cancel.
        assertEquals("¥149.00", AppHost.<TextView>view(R.id.tv_pay_sum).getText().toString()); // 满100减10 by default
        host.tap("选择优惠券");
        assertEquals("已使用1张优惠券，已抵扣¥10.00", AppHost.<TextView>view(R.id.tv_coupon_use_tip).getText().toString());
        for (String coupon : new String[]{"满50减5", "满10减2"}) { // the 品类券 group, each on its own goods
            View row = AppHost.text(coupon);
            while (row.findViewById(R.id.re_cc_check_ly) == null) row = (View) row.getParent();
            // Each coupon's row is found by its name and its check area tapped; both goods reach
            // their coupon's threshold, 50.00 ≥ 50 and 99.00 ≥ 10.
            row.findViewById(R.id.re_cc_check_ly).performClick();
        }
        // Picking the category coupons replaces the shop-wide one, so the tip goes from 1 coupon
        // at 10.00 to 2 coupons at 5 + 2 = 7.00.
        assertEquals("已使用2张优惠券，已抵扣¥7.00", AppHost.<TextView>view(R.id.tv_coupon_use_tip).getText().toString());
        host.click(R.id.tv_confirm);
        host.run(1000);
        assertTrue(AppHost.text("- ¥7.00").isShown()); // the coupon row
        // 149.00 − 7.00 + 10.00 freight = 152.00.
        assertEquals("¥152.00", AppHost.<TextView>view(R.id.tv_pay_sum).getText().toString());
        host.tap("提交订单");
        host.waitFor(CashRegisterPayActivity.class, 3000);
        JSONObject order = JSON.parseObject(JSON.toJSONString(AppHost.api("user/transaction/getGoodsOrderList", "type=1&page=1")))
                .getJSONArray("list").getJSONObject(0);
        assertEquals(7, order.getDoubleValue("couponAmount"), 0.001);
        assertEquals(152, order.getDoubleValue("payableAmount"), 0.001);
        // Afterwards only coupons 3 and 4, in that order, are listed under status 1.
        assertEquals("[3,4]", JSON.toJSONString(((JSONObject) AppHost.api("user/assets/getCoupon", "status=1&page=1"))
                .getJSONArray("data").stream().map(c -> ((JSONObject) c).get("id")).toList()));
    }
}
