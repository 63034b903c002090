package com.ralvotro.angpai.bean.base;

/**
 * One row of an order's amount list. type gives the sign shown: 0 none, positive "+ ", negative
 * "- ".
 */
public class AmountItem {
    public String name;
    public int type;
    public double value;
    public String color;

    public AmountItem(String name, int type, double value, String color) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }
}
