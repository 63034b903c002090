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

    /** Quantities go in steps of this middle pack; 0 when there is none. */
    double getPackages_r();

    /** Purchase limit; 0 when there is none. Restriction() is 1 when the limit is shown. */
    double getBuyMax();

    int Restriction();

    /** Expiry date shown in the dialog. */
    String getDateTime();

    boolean isPriceEnable();

    String getBuyPrice();

    double getStockNum();
}
