/*
 * Serializable so that ChoiceGoods, which holds a list of these, can be serialized too.
 */
package com.ralvotro.angpai.bean.cart_bean;

import java.io.Serializable;

public class GoodsLabelsBean implements Serializable {
    public int type;

    public int getType() {
        return type;
    }
}
