package com.ralvotro.angpai.bean.goods;

import java.io.Serializable;

/**
 * One tier of a tiered price: from number units on, price per unit.
 */
public class DiffPrice implements Serializable {
    public int number;
    public double price;
    public String unit;

    public int getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
