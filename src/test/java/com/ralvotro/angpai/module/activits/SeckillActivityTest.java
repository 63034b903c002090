package com.ralvotro.angpai.module.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.activits.fragment.SeckillItemFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeckillActivityTest {

    @Test
    public void showsTheSessionAndAddsAFlashSaleGoodsToTheCart() {
        AppHost host = new AppHost("P02");
        AppHost.login("yaodian01");
        SeckillActivity seckill = host.launch(SeckillActivity.class);
        host.run(2500);
        assertTrue(AppHost.text("08:00").isShown());
        Goods first = (Goods) ((SeckillItemFragment) seckill.fragments.get(0)).goodsList.get(0);
        assertEquals("维生素C片", first.name);
        assertEquals(2.5, Double.parseDouble(first.sellingPrice), 0.001);
        double before = inCart(8);
        host.click(R.id.regmn_add_view);
        host.run(1000);
        assertEquals(before + 1, inCart(8), 0.001);
        // the cart prices the line at the session's price while the session runs, else at the goods' own
        boolean running = ((JSONArray) AppHost.api("promotion/flashSale/getGroupAndGoods", "")).getJSONObject(0).getIntValue("status") == 1;
        assertEquals(running ? 2.5 : 3.2, price(8), 0.001);
    }

    /** The unit price of a goods' line (not a bundle's) in the logged-in user's cart, as the stand-in says. */
    public static double price(int goodsId) {
        List<JSONObject> lines = cartLines(goodsId);
        if (lines.isEmpty()) throw new AssertionError("no cart line of goods " + goodsId);
        return lines.get(0).getDoubleValue("price");
    }

    /** How many of a goods the logged-in user's cart holds, as the stand-in says. */
    static double inCart(int goodsId) {
        double n = 0;
        for (JSONObject line : cartLines(goodsId)) n += line.getDoubleValue("number");
        return n;
    }

    /** The goods' lines (not bundles') in the logged-in user's cart, as the stand-in says. */
    private static List<JSONObject> cartLines(int goodsId) {
        JSONObject cart = (JSONObject) AppHost.api("goods/cart/getAllBasketApp", "");
        List<JSONObject> lines = new ArrayList<>();
        for (Object group : cart == null ? new JSONArray() : cart.getJSONArray("list")) {
            for (Object line : ((JSONObject) group).getJSONArray("list")) {
                if (((JSONObject) line).getIntValue("goodsId") == goodsId && ((JSONObject) line).getIntValue("basketType") != 9) {
                    lines.add((JSONObject) line);
                }
            }
        }
        return lines;
    }
}
