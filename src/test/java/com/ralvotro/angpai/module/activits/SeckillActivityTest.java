package com.ralvotro.angpai.module.activits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.activits.fragment.SeckillItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeckillActivityTest {

    @Test
    public void showsTheSessionAndItsFlashSaleGoods() {
        AppHost host = new AppHost("P02");
        AppHost.login("yaodian01");
        SeckillActivity seckill = host.launch(SeckillActivity.class);
        host.run(2500);
        assertTrue(AppHost.text("08:00").isShown());
        Goods first = (Goods) ((SeckillItemFragment) seckill.fragments.get(0)).goodsList.get(0);
        assertEquals("维生素C片", first.name);
        assertEquals(2.5, Double.parseDouble(first.sellingPrice), 0.001);
    }
}
