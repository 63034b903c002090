package com.ralvotro.angpai.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * Promotion info of a goods: price_type 1 is tiered pricing, qg_number the minimum purchase at the
 * promotion price, xg_number_total the promotion limit.
 */
public class DiffInfo implements Serializable {
    public int price_type;
    public List<DiffPrice> differential_price;
    public double qg_number;
    public double xg_number_total;

    public int getPrice_type() {
        return price_type;
    }

    public List<DiffPrice> getDifferential_price() {
        return differential_price;
    }

    public double getQg_number() {
        return qg_number;
    }

    public double getXg_number_total() {
        return xg_number_total;
    }
}
