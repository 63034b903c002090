package com.ralvotro.angpai.bean.base;

import java.io.Serializable;

/**
 * One tier of a ladder price: from quantity units on, price per unit.
 */
public class LadderPrice implements Serializable {
    public int quantity;
    public double price;

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
