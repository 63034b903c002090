/*
 * Receives search text from the popup and reloads the gift list. The first callback argument must
 * be the keyword String; it is written into the pop's shared GoodsWords, which is then passed to
 * listView.setData. The type argument is not used.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.common.GoodsWords;

public final class CartZhenpinKeywordListener implements OnAppListener.OnViewChangeListener {

    public final CartZhenpinPop pop;

    public CartZhenpinKeywordListener(CartZhenpinPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        String keywords = (String) objects[0];
        GoodsWords goodsWords = pop.goodsWords;
        goodsWords.keyWords = keywords;
        pop.listView.setData(goodsWords);
    }
}
