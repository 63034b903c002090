package com.ralvotro.angpai.bean.goods;

/**
 * What the quick-buy dialog and the quantity watcher read from a goods row.
 */
public interface IGood {

    int getGoods_id();

    int getCartBasketType();

    String getImg();

    String getName();

    String getManufacturerName();

    String getSpecification();

    String getUnit();

    /** Minimum purchase; 0 when none. */
    double getMinNum();

    /** Purchase limit, applied when Restriction() is 1. */
    double getBuyMax();

    int Restriction();

    /** Expiry date shown in the dialog. */
    String getDateTime();

    boolean isPriceEnable();

    String getBuyPrice();

    double getStockNum();
}
