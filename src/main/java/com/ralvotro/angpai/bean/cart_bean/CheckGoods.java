package com.ralvotro.angpai.bean.cart_bean;

/**
 * Selection state of one cart entry, as posted to updateSelect.
 */
public class CheckGoods {
    public int goodsId;
    public int type;
    public int selection;

    public CheckGoods(CartGoods goods) {
        goodsId = goods.id;
        type = goods.basketType;
        selection = goods.selection;
    }

    public CheckGoods(CartItem pack) {
        goodsId = pack.packId;
        type = pack.basketType;
        selection = pack.selection;
    }
}
