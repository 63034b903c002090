package com.ralvotro.angpai.bean.common;

import java.math.BigDecimal;

/**
 * The number and cart kind of a goods being added to a cart.
 */
public class PostGoodsAddBean {
    public double mnum;
    public int cartBasketType;

    /** mnum without trailing zeros, e.g. 2.0 gives "2". */
    public String getStringNum() {
        return BigDecimal.valueOf(mnum).stripTrailingZeros().toPlainString();
    }
}
