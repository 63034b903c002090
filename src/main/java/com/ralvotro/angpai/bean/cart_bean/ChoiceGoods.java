/*
 * Builds one selected cart entry in one of three ways: empty for field-by-field setting, straight
 * from a CartGoods, or from explicit values. The CartGoods path delegates to the explicit
 * constructor and then adds fullCombinationId.
 */
package com.ralvotro.angpai.bean.cart_bean;

import java.io.Serializable;
import java.util.List;

/**
 * A chosen cart entry, as posted to delete, settle and order.
 */
public class ChoiceGoods implements Serializable {
    public int type;
    public int goodsId;
    public double number;
    public int basketId;
    public double price;
    public String fullCombinationId;
    public List<GoodsLabelsBean> goodsLabels;

    public ChoiceGoods() {
    }

    public ChoiceGoods(CartGoods goods) {
        // Maps basketType to type, id to goodsId and getCartTempNumber() to number; the
        // goodsLabels list is shared, not copied.
        this(goods.basketType, goods.id, goods.getCartTempNumber(), goods.basketId, goods.price, goods.goodsLabels);
        // Set after delegation because the six-argument constructor has no fullCombinationId
        // parameter.
        fullCombinationId = goods.fullCombinationId;
    }

    public ChoiceGoods(int type, int goodsId, double number, int basketId, double price, List<GoodsLabelsBean> goodsLabels) {
        this.type = type;
        this.goodsId = goodsId;
        this.number = number;
        this.basketId = basketId;
        this.price = price;
        this.goodsLabels = goodsLabels;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }
}
